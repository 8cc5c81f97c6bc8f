// Stands in for Google Play services (com.google.android.gms), which no registry here serves: only
// the members the project calls.
package com.google.android.gms.common;

/**
 * Connection callbacks given to a client builder; nothing signs in here, so none is called.
 */
public interface c {
}
