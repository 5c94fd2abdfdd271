/*
 * Long-click listener that consumes every long press and does nothing else.
 */
package app.gameoptions;

import android.view.View;

public final class OptionLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
