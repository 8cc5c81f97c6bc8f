package net.ixvatro.sqmk.android.lib.utils;

public class NativeBridge {

	static {
		System.loadLibrary("sqmkex");
	}

	public static String callNative(String value) {
		return Ugh.www(value);
	}
}
