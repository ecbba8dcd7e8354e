/*
 * Writes debug lines to the Android log under one fixed tag, "LogUtil".
 */
package com.zenvovel.test;

import android.util.Log;

public class LogUtil {
    public static void d(String msg) {
        Log.d("LogUtil", msg);
    }
}
