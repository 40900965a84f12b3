/*
 * Wraps Android's Log.i behind a single static call for informational messages.
 */
package com.ironsource.sdk.utils;

import android.util.Log;

public class Logger {

    public static void i(final String tag, final String message) {
        Log.i(tag, message);
    }
}
