package logging;

import android.util.Log;

/**
 * The app's debug logger: {@code Logger.log(msg)} or {@code Logger.tag(name).debug(msg)}, both to
 * logcat.
 */
public final class Logger {
    private static final String DEFAULT_TAG = "ToolsBox";

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static void log(String message) {
        // String.valueOf makes a null message log as the text "null".
        Log.d(DEFAULT_TAG, String.valueOf(message));
    }

    public static Logger tag(String tag) {
        // Each call builds a new Logger that holds only the tag.
        return new Logger(tag);
    }

    public void debug(String message) {
        Log.d(tag, String.valueOf(message));
    }
}
