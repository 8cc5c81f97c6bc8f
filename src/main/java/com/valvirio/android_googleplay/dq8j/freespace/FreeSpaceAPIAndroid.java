/*
 * Reports the space available on the device's data partition, in kilobytes.
 */
package com.valvirio.android_googleplay.dq8j.freespace;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class FreeSpaceAPIAndroid {
	public long GetAvailableFreeSpaceAndroid() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getAbsolutePath());
		long blockSize = (long) stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		// Block count times block size gives bytes, and dividing by 1024 gives kilobytes. For
		// example, 1000 blocks of 4096 bytes gives 4000.
		return (availableBlocks * blockSize) / 1024;
	}
}
