// Stands in for Google Play services (com.google.android.gms), which no registry here serves: only
// the members the project calls.
package com.google.android.gms.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gathers the scopes a sign-in client is built with.
 */
public class ii {

    private final List<String> scopes = new ArrayList<String>();

    public ii(Context context) {
    }

    public void a(String... scopes) {
        Collections.addAll(this.scopes, scopes);
    }

    public String[] a() {
        return scopes.toArray(new String[0]);
    }
}
