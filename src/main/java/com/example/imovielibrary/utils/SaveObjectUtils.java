package com.example.imovielibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps objects as JSON in the SharedPreferences file of the given name.
 */
public class SaveObjectUtils {

    private SharedPreferences preferences;
    private Gson gson = new Gson();

    public SaveObjectUtils(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void setObject(String key, Object object) {
        preferences.edit().putString(key, gson.toJson(object)).apply();
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        return gson.fromJson(preferences.getString(key, null), clazz);
    }
}
