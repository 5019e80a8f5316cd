package x9;

import android.util.Log;

/**
 * The live wallpaper's log: log() for the engines' callbacks, print() for the service's own steps.
 */
public final class LogUtil {
    private static final String TAG = "LiveWallpaper";

    private LogUtil() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /**
     * Info level here and debug in log(), both under one tag, so one logcat filter shows both.
     */
    public static void print(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
