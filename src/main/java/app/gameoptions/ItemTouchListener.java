/*
 * Drives the pressed look and the click of one option row through the adapter's shared
 * selectedView and lastClickTime fields. onPress claims the adapter only when no row holds it.
 * onCancel and onRelease act only for the row that holds it, and onRelease runs the option's click
 * action.
 */
package app.gameoptions;

import android.view.MotionEvent;
import android.view.View;

import app.ui.touch.TouchActionListener;

import java.util.Objects;

public final class ItemTouchListener extends TouchActionListener {
    public final BaseViewHolder holder;
    public final GameOption item;

    public ItemTouchListener(BaseViewHolder holder, GameOption item) {
        super();
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onCancel(View view, MotionEvent event) {
        BaseViewHolder holder = this.holder;
        // Only the row that claimed the press resets the shared field, so a cancel on another row
        // leaves the pressed row alone.
        if (Objects.equals(((OptionsAdapter) holder.owner).selectedView, holder.itemView)) {
            ((OptionsAdapter) holder.owner).selectedView = null;
            holder.itemView.setPressed(false);
            holder.itemView.setHovered(false);
        }
    }

    @Override
    public final void onPress(View view, MotionEvent event) {
        BaseViewHolder holder = this.holder;
        // A press on another row while one row is held does nothing.
        if (((OptionsAdapter) holder.owner).selectedView == null) {
            SelectionOwner owner = holder.owner;
            View itemView = holder.itemView;
            ((OptionsAdapter) owner).selectedView = itemView;
            itemView.setPressed(true);
            holder.itemView.setHovered(true);
        }
    }

    @Override
    public final void onRelease(View view, MotionEvent event) {
        BaseViewHolder holder = this.holder;
        if (Objects.equals(((OptionsAdapter) holder.owner).selectedView, holder.itemView)) {
            ((OptionsAdapter) holder.owner).selectedView = null;
            holder.itemView.setPressed(false);
            holder.itemView.setHovered(false);
            OptionsAdapter adapter = (OptionsAdapter) holder.owner;
            // Ignore a release that comes within 300 ms of the last handled click
            if (System.currentTimeMillis() > adapter.lastClickTime + 300L) {
                item.getClickAction().invoke();
                OptionsAdapter owner = (OptionsAdapter) holder.owner;
                owner.lastClickTime = System.currentTimeMillis();
            }
        }
    }
}
