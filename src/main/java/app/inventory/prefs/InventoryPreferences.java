/*
 * Holds an Android Context in a public field that callers set and read.
 */
package app.inventory.prefs;

import android.content.Context;

public final class InventoryPreferences {
    public Context context;
}
