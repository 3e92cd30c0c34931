/*
 * Writes debug lines under one fixed tag through logStub, which logStubSingle simply forwards to,
 * while logWarn logs a warning under whatever tag the caller passes.
 */
package common.utils;

import android.util.Log;

public class Logger {

    private static final String TAG = "anyi";

    public static void logStub(String msg) {
        Log.d(TAG, msg);
    }

    public static void logStubSingle(String msg) {
        logStub(msg);
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
