package com.valvirio.android_googleplay.dq8j.plugin.downloader.ads;

/**
 * Used by TargetingInfo. UNKNOWN covers neither MALE nor FEMALE.
 */
public enum Gender {

    UNKNOWN,

    /** Value used for male users. */
    MALE,

    /** Value used for female users. */
    FEMALE;

}
