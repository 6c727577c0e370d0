/*
 * Measures and empties the app's internal and external cache dirs. getTotalCacheSize sums both
 * trees recursively and formats the byte count, while clearAllCache deletes their contents.
 */
package com.peltetix.hualo.utils;

import android.content.Context;

import java.io.File;

/**
 * Size and clearing of the app's internal and external cache dirs.
 */
public class DataCleanUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir can return null, which getFolderSize counts as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a dir that cannot be read, which then adds nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteDir(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // A dir is emptied first because File.delete fails on a non-empty dir; the two
                // cache roots themselves are kept.
                if (child.isDirectory()) {
                    deleteDir(child);
                }
                child.delete();
            }
        }
    }

    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        // E.g. 1536 gives 1.5, so "1.50KB"; 5,000,000 gives 4882.8, then 4.77, so "4.77MB". GB is
        // the largest unit, so larger sizes stay in GB.
        double value = size / 1024.0;
        int i = 0;
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return StringUtils.priceDecimalFormat.format(value) + units[i];
    }
}
