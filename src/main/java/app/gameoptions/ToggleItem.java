/*
 * State action carrying one enabled flag, fixed at construction.
 */
package app.gameoptions;

public final class ToggleItem extends BaseItem {
    public final boolean enabled;

    public ToggleItem(boolean enabled) {
        this.enabled = enabled;
    }
}
