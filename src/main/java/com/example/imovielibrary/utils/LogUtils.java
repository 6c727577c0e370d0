/*
 * Writes info and debug messages to the Android log under one fixed tag.
 */
package com.example.imovielibrary.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "imovie";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
