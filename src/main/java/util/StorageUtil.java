package util;

import android.os.Environment;

/**
 * Where the app keeps the files it saves for the user.
 */
public final class StorageUtil {
    private StorageUtil() {
    }

    /** The root of the shared external storage. */
    public static String getRootPath() {
        // Shared external storage; access here can need storage permissions.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
