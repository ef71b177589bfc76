/*
 * Sends caught exceptions to the Android error log under one fixed tag, with stack trace.
 */
package com.solnovel.app.common;

import android.util.Log;

public class ExceptionUtil {

    /**
     * Logs an exception caught at where.
     */
    public static void handleException(Exception e, String where) {
        Log.e("ExceptionUtil", where, e);
    }
}
