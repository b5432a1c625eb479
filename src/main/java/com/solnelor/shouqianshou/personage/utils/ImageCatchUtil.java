/*
 * Measures and empties the app's cache directory from Context.getCacheDir, showing the size in a
 * TextView. getCacheSize must run first, because it stores the label that clearImageMemoryCache
 * later uses for both the context and the new size. sizeOf and delete walk the directory tree
 * recursively. formatSize prints KB below 1024 KB and MB from there on.
 */
package com.solnelor.shouqianshou.personage.utils;

import android.widget.TextView;

import java.io.File;

/**
 * The app's cache (where the image loader keeps its files): getCacheSize shows its size in the
 * given label, clearImageMemoryCache empties it and shows the new size in that label.
 */
public class ImageCatchUtil {

    /**
     * Set by getCacheSize and null until then, so calling clearImageMemoryCache before
     * getCacheSize throws a NullPointerException.
     */
    private TextView mSizeView;

    public void getCacheSize(TextView sizeView) {
        mSizeView = sizeView;
        sizeView.setText(formatSize(sizeOf(sizeView.getContext().getCacheDir())));
    }

    public void clearImageMemoryCache() {
        File cacheDir = mSizeView.getContext().getCacheDir();
        File[] files = cacheDir.listFiles();
        // listFiles returns null when the directory can't be read; then nothing is deleted, but
        // the size is still shown again.
        if (files != null) {
            for (File file : files) {
                // Only the children are deleted; the cache directory itself stays in place.
                delete(file);
            }
        }
        getCacheSize(mSizeView);
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void delete(File file) {
        // For a plain file listFiles returns null, so the loop is skipped and the file is deleted
        // directly. A directory is emptied first, because File.delete fails on a directory that
        // still has entries.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }

    private static String formatSize(long bytes) {
        // Example: 512,000 bytes is 500 KB, which is below 1024, so it shows "500.00KB". 3,145,728
        // bytes is 3072 KB, so it shows "3.00MB".
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format("%.2fKB", kb);
        }
        return String.format("%.2fMB", kb / 1024);
    }
}
