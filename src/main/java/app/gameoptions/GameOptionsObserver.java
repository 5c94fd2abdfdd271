/*
 * One-shot adapter observer that scrolls the options list to a given position once rows are
 * inserted.
 */
package app.gameoptions;

import androidx.recyclerview.widget.RecyclerView;

public final class GameOptionsObserver extends RecyclerView.AdapterDataObserver {
    public final GameOptionsView optionsView;
    public final Integer position;

    public GameOptionsObserver(GameOptionsView optionsView, Integer position) {
        super();
        this.optionsView = optionsView;
        this.position = position;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        GameOptionsView optionsView = this.optionsView;
        // Unregistering first means only the first insert after registration triggers the scroll;
        // later inserts cause no scroll.
        optionsView.getGameOptionsAdapter().unregisterAdapterDataObserver(this);
        optionsView.scrollToPositionCentered(position);
    }
}
