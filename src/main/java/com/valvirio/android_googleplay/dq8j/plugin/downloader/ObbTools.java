/*
 * Decides whether the app uses OBB expansion files by reading bin/Data/settings.xml from the
 * assets line by line. It returns true at the first line that contains both "useObb" and "True".
 * The match is a case-sensitive substring test within one line. A missing or unreadable file is
 * logged and gives false, and the reader is closed on every path.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ObbTools {
    private static final String TAG = "Unity";

    public static boolean useObb(Context context) {
        AssetManager am = context.getResources().getAssets();
        BufferedReader br = null;
        try {
            InputStream is = am.open("bin/Data/settings.xml");
            br = new BufferedReader(new InputStreamReader(is));
            String str;
            while (null != (str = br.readLine())) {
                // For example, a line containing useObb with the value True matches, but one where
                // the value is true in lower case does not.
                if (str.indexOf("useObb") >= 0 && str.indexOf("True") >= 0) {
                    return true;
                }
            }
        } catch (IOException e) {
            Log.d(TAG, "File Not Found");
        } finally {
            try {
                if (br != null)
                    br.close();
            } catch (IOException e) {
            }
        }

        return false;
    }
}
