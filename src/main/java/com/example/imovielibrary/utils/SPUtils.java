/*
 * Wraps one private SharedPreferences file. put stores Booleans as booleans and everything else as
 * its String.valueOf text, and apply writes the change asynchronously. get picks the typed read
 * from the type of the default.
 */
package com.example.imovielibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values are stored with the type of the value put, and read back with the type of the default.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            // An Integer 5 is stored as the string "5", so read it back with a String default such
            // as "0" and then parse it.
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }
}
