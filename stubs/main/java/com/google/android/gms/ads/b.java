// Stands in for Google Play services (com.google.android.gms), which no registry here serves: only
// the members the project calls.
package com.google.android.gms.ads;

/**
 * Holds the ad unit id of the ads library, which is not here, so there is none.
 */
public class b {

    public static final String a = null;
}
