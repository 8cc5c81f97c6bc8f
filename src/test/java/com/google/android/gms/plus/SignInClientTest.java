/*
 * Builds a client from b with the application context and two empty c and d instances, chaining a
 * with "profile", then "email", then a final a(). The test expects c() to be false at first, true
 * after a(), and false again after b().
 */
package com.google.android.gms.plus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.c;
import com.google.android.gms.common.d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInClientTest {
    @Test
    public void clientBuiltWithScopesConnectsAndDisconnects() {
        a client = new b(RuntimeEnvironment.getApplication(), new c() {
        }, new d() {
        }).a("profile").a("email").a();
        assertFalse(client.c());
        client.a();
        assertTrue(client.c());
        client.b();
        assertFalse(client.c());
    }
}
