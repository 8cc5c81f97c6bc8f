// Stands in for Google Play services (com.google.android.gms), which no registry here serves: only
// the members the project calls.
package com.google.android.gms.common;

/**
 * A client of a Google Play service: a() connects, b() disconnects, c() tells whether it is
 * connected, d() is its fourth call.
 */
public interface b {

    void a();

    void b();

    boolean c();

    void d();
}
