package app.inventory;

import android.content.Context;

public final class InventoryInfo {
    public final Context context;

    public InventoryInfo(Context context) {
        this.context = context;
    }
}
