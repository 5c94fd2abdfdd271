/*
 * DiffUtil callback for options: rows match when their getId values are equal, and their contents
 * match when equals holds.
 */
package app.gameoptions;

import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<GameOption> {
    /**
     * Shared instance; the callback keeps no state.
     */
    public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

    @Override
    public boolean areContentsTheSame(GameOption oldItem, GameOption newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(GameOption oldItem, GameOption newItem) {
        return oldItem.getId() == newItem.getId();
    }
}
