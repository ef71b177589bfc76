/*
 * Computes the audio folder path on each call; the trailing slash lets a file name be appended
 * directly.
 */
package com.solnovel.app.common;

import android.os.Environment;

public class Define {

    /**
     * Folder on external storage that holds the downloaded TPO audio.
     */
    public static String getBaseTpoSpeakFilePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/piketuofu/";
    }
}
