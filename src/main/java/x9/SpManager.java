/*
 * Lazily creates one shared manager around the application context. It hands out Store wrappers,
 * each bound to a private SharedPreferences file of the caller's chosen name.
 */
package x9;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Named key/value stores, each kept in the SharedPreferences file of its name.
 */
public final class SpManager {
    private static SpManager instance;
    private final Context context;

    private SpManager(Context context) {
        // Keeps the application context, so the singleton never holds on to the activity or
        // service that first asked for it.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance; the context
     * passed on any later call is ignored.
     */
    public static synchronized SpManager getInstance(Context context) {
        if (instance == null) {
            instance = new SpManager(context);
        }
        return instance;
    }

    /**
     * Returns a new wrapper on each call, but stores of the same name read and write the same
     * file.
     */
    public Store getStore(String name) {
        return new Store(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /** One named store: string values by key. */
    public static final class Store {
        private final SharedPreferences preferences;

        Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void put(String key, String value) {
            // apply() writes to disk in the background, while get() sees the new value at once
            // from memory.
            preferences.edit().putString(key, value).apply();
        }

        public String get(String key, String defaultValue) {
            return preferences.getString(key, defaultValue);
        }
    }
}
