/*
 * Removes a file or a whole directory tree depth first, so each directory is already empty when
 * its own delete runs; a child that stays behind makes the parent's final delete return false.
 */
package com.bytedance.geckox.utils;

import java.io.File;

public class FileUtils {
    /** Deletes [file], and a directory with all it holds; true when nothing is left. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
