/*
 * Tests whether a named regular file exists in a folder, returning false for a null name or a
 * directory.
 */
package com.solnovel.app.common;

import java.io.File;

public class FileUtils {

    public static boolean checkFileExist(String dir, String name) {
        return name != null && new File(dir, name).isFile();
    }

    /**
     * Checks the app's audio folder, Define.getBaseTpoSpeakFilePath().
     */
    public static boolean checkFileExistFromPiketuofu(String name) {
        return checkFileExist(Define.getBaseTpoSpeakFilePath(), name);
    }
}
