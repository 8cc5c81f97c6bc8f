/*
 * Adapts the wrapped if_ client to the common.b interface: each of the four overrides forwards to
 * one client method and adds nothing.
 */
package com.google.android.gms.plus;

import com.google.android.gms.internal.if_;

public class a implements com.google.android.gms.common.b {

    final if_ a;

    a(if_ client) {
        this.a = client;
    }

    @Override
    public void a() {
        a.c();
    }

    @Override
    public void b() {
        a.e();
    }

    @Override
    public boolean c() {
        return a.f();
    }

    @Override
    public void d() {
        a.h();
    }
}
