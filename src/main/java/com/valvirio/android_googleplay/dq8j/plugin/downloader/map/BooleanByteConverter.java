/*
 * Maps a nullable Boolean to one byte and back, so a three-state flag fits in a single byte.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.map;

public final class BooleanByteConverter {

	// null is encoded as -1
	public static byte toByte(Boolean value) {
		return (byte) ((value != null) ? (value ? 1 : 0) : -1);
	}

	/**
	 * Only 0 and 1 decode to a value; any other byte, including -1, gives null.
	 */
	public static Boolean toBoolean(byte value) {
		switch (value) {
		case 0:
			return false;
		case 1:
			return true;
		default:
			return null;
		}
	}
}
