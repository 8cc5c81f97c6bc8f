// Stands in for Google Play services (com.google.android.gms), which no registry here serves: only
// the members the project calls.
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.common.c;
import com.google.android.gms.common.d;

/**
 * The sign-in client: it keeps the scopes it was built with and whether it is connected. The
 * sign-in service is not rebuilt, so nothing signs in and no callback is called.
 */
public class if_ {

    private final String[] scopes;
    private boolean connected;

    public if_(Context context, String[] scopes, c connectionCallbacks, d connectionFailedListener) {
        this.scopes = scopes;
    }

    public void c() {
        connected = true;
    }

    public void e() {
        connected = false;
    }

    public boolean f() {
        return connected;
    }

    /** The client's fourth call, which only the sign-in service acts on. */
    public void h() {
    }
}
