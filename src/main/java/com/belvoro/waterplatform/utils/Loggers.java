/*
 * Writes msg to the Android log at info level under tag.
 */
package com.belvoro.waterplatform.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class Loggers {

    public static void s(String tag, String msg) {
        Log.i(tag, msg);
    }
}
