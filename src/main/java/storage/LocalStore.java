package storage;

import android.content.Context;

/**
 * The game's lists kept in the app's private files (written by ThreadGuard.writeFile under their
 * names).
 */
public final class LocalStore {
    private LocalStore() {
    }

    /**
     * Deletes the stored list of that name; a list never stored is left as it is.
     */
    public static void clear(Context context, String name) {
        context.deleteFile(name);
    }
}
