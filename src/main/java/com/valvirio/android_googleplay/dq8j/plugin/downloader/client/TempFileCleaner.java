/*
 * Deletes temporary files whose paths are stored in a static list. The deletion runs on demand
 * through deleteTempFiles and again when an instance is finalized.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.client;

import java.io.File;
import java.util.ArrayList;

public class TempFileCleaner extends ClientBase {
    private static byte state = 0;
    private static String tempDir = "";
    private static ArrayList tempFiles = new ArrayList();

    public static void deleteTempFiles() {
        // Paths that no longer exist are skipped, and the result of delete is not checked.
        for (int i = 0; i < tempFiles.size(); i++) {
            String fname = (String) tempFiles.get(i);
            File file = new File(fname);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    @Override
    public void finalize() {

        deleteTempFiles();

    }
}
