// Stands in for the APK expansion downloader library (com.google.android.vending.expansion.downloader),
// which no registry here serves: only the members the project calls.
package com.google.android.vending.expansion.downloader;

/**
 * Bytes of the expansion files to download in all, and bytes downloaded so far.
 */
public class DownloadProgressInfo {
	public long mOverallTotal;
	public long mOverallProgress;

	public DownloadProgressInfo(long overallTotal, long overallProgress) {
		mOverallTotal = overallTotal;
		mOverallProgress = overallProgress;
	}
}
