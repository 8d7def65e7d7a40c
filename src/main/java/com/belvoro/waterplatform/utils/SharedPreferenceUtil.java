/*
 * Stores and reads string values in one private preferences file. The static helpers all share the
 * application context that init saves.
 */
package com.belvoro.waterplatform.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的用户数据 (userId, phone, userType ...)
 * init(Context) must run once before use (the Application does it).
 */
public class SharedPreferenceUtil {

    private static final String FILE_NAME = "waterplatform";

    /**
     * Null until init runs, and getSp dereferences it, so any read or write before init fails.
     */
    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    private static SharedPreferences getSp() {
        return mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void SaveData(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    /**
     * A key that was never saved reads as an empty string.
     */
    public static String getStringData(String key) {
        return getSp().getString(key, "");
    }
}
