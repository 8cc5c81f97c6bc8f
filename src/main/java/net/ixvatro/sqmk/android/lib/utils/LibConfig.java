/*
 * Keeps library settings in static fields for the whole process. Each configure call overwrites
 * both the name and the debug flag.
 */
package net.ixvatro.sqmk.android.lib.utils;

import java.util.ArrayList;
import java.util.List;

public class LibConfig {
	private static String libName = "";
	private static boolean debugEnabled = false;
	private static List records = new ArrayList();

	public static final void configure(
			String libName,
			boolean debugEnabled) {
		LibConfig.libName = libName;
		LibConfig.debugEnabled = debugEnabled;
	}
}
