package format;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store (the saved bills live here under
 * {@code bill_detail_data}): SharedPreferences opened once through {@code Companion.init(context)},
 * read and written as {@code storage.get/put} or {@code Companion.getString}.
 */
public final class KeyValueStore {
    /**
     * Name of the one SharedPreferences file behind this store; changing it leaves values saved
     * under the old name unread.
     */
    private static final String FILE_NAME = "tools_box_store";

    private static SharedPreferences preferences;

    public static final Companion Companion = new Companion();

    public static final Storage storage = new Storage();

    private KeyValueStore() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void init(Context context) {
            // Opened from the application context, so the store keeps no activity alive.
            preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }

        public String getString(String key) {
            return storage.get(key);
        }
    }

    public static final class Storage {
        private Storage() {
        }

        /** Null when the key was never written or the store is not set up yet. */
        public String get(String key) {
            return preferences == null ? null : preferences.getString(key, null);
        }

        public void put(String key, String value) {
            // Unlike get(), this needs init() to have run first; until then preferences is null
            // and the call throws.
            preferences.edit().putString(key, value).apply();
        }
    }
}
