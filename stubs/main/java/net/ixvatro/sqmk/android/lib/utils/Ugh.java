package net.ixvatro.sqmk.android.lib.utils;

/**
 * Stand-in for the native library sqmkex (it can't be had here), which NativeBridge loads and
 * calls. It decodes nothing: www hands back its argument unchanged.
 */
public class Ugh {

	public static String www(String value) {
		return value;
	}
}
