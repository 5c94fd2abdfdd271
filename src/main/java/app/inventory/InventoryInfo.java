/*
 * Holds one mutable Context field, set and read directly.
 */
package app.inventory;

import android.content.Context;

public final class InventoryInfo {
    public Context context;
}
