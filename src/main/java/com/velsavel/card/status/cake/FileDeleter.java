/*
 * Deletes a directory tree depth first. deleteDirectory empties a folder through deleteContents,
 * which removes plain files and recurses into subfolders, and then removes the folder itself.
 */
package com.velsavel.card.status.cake;

import java.io.File;

public final class FileDeleter {
    private static boolean deleteContents(String path) {
        File file;
        // A trailing separator is added if missing; a missing path or a plain file gives false.
        if ((file = new File((path.endsWith(File.separator) ? path : new StringBuilder(String.valueOf(path)).append(File.separator).toString()))).exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles can return null, for example on an I/O error; that counts as a failure.
            if (files == null) {
                return false;
            }
            boolean success = true;
            for (int i = 0; i < files.length; i++) {
                success = files[i].isFile()
                        ? FileDeleter.deleteFileIfPresent(files[i].getAbsolutePath())
                        : FileDeleter.deleteDirectory(files[i].getAbsolutePath());
                if (!success) {
                    // Stops at the first failure and leaves the remaining entries in place.
                    break;
                }
            }
            return success;
        }
        return false;
    }

    public static boolean deleteDirectory(String path) {
        // The folder itself is removed only if emptying it succeeded; an empty folder counts as
        // success.
        return FileDeleter.deleteContents(path) && (new File(path).delete());
    }

    private static boolean deleteFileIfPresent(String path) {
        File file = new File(path);
        // Reports true once a regular file is found, whatever delete() returns.
        if (file.isFile() && file.exists()) {
            file.delete();
            return true;
        }
        return false;
    }
}
