package app.inventory.prefs;

import android.content.Context;

public final class InventoryPreferences {
    public final Context context;

    public InventoryPreferences(Context context) {
        this.context = context;
    }
}
