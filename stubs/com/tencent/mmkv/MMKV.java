/*
 * Stand-in for MMKV (com.tencent.mmkv): the served library's core is a native library for Android
 * devices that can't load on a JVM. This keeps the members the project calls, over
 * SharedPreferences.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/** A key-value store; every write is on disk when the call returns. */
public class MMKV {
    private static Context appContext;
    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("MMKV.initialize() has not been called");
        }
        return new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    public boolean encode(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    public String decodeString(String key) {
        return preferences.getString(key, null);
    }

    public boolean decodeBool(String key) {
        return preferences.getBoolean(key, false);
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }
}
