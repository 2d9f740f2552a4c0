// Stand-in for utilcode (com.blankj.utilcode.util): file helpers.
package com.blankj.utilcode.util;

import java.io.File;

/**
 * File checks and deletion by path.
 */
public class FileUtils {

    /**
     * @return whether a file or folder exists at the path; false for an empty path.
     */
    public static boolean isFileExists(String path) {
        return path != null && !path.trim().isEmpty() && new File(path).exists();
    }

    /**
     * Deletes the file at the path.
     *
     * @return whether no file is left there; false for an empty path or a folder.
     */
    public static boolean deleteFile(String path) {
        if (path == null || path.trim().isEmpty()) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || (file.isFile() && file.delete());
    }
}
