/*
 * Deprecated holder of ad targeting data: birthday, gender, a keyword set and a child-directed
 * flag, all fixed in final fields by the constructor. It has no getters, and the keyword set is
 * stored as passed in, so later changes to that set show through.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.mediation;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.ads.Gender;

import java.util.Date;
import java.util.Set;

@Deprecated
public final class TargetingInfo {
    private final boolean tagForChild;

    private final Date birthday;

    private final Gender gender;

    private final Set keywords;

    public TargetingInfo(Date birthday, Gender gender, Set keywords, boolean tagForChild) {
        this.birthday = birthday;
        this.gender = gender;
        this.keywords = keywords;
        this.tagForChild = tagForChild;
    }
}
