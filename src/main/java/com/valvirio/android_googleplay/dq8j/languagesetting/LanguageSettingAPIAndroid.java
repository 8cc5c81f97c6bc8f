/*
 * Returns the default locale as text, such as "ja_JP".
 */
package com.valvirio.android_googleplay.dq8j.languagesetting;

import java.util.Locale;

public class LanguageSettingAPIAndroid {
	public static String GetLocale() {
		return Locale.getDefault().toString();
	}
}
