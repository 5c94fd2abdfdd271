/*
 * Holds and fills a selectable text row. The constructor finds an ImageView and a TextView under a
 * FrameLayout root and throws a NullPointerException naming the first missing one. bind marks the
 * row selected and writes its text.
 */
package app.gameoptions;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.ui.binding2.MessageBinding;

public final class SelectableViewHolder extends BaseViewHolder {
    public final MessageBinding binding;

    /**
     * Only the TextView is kept; the ImageView lookup just checks that it exists.
     */
    public SelectableViewHolder(View view, OptionsAdapter adapter) {
        super(view, adapter, null);
        // Look up the child views and report the first one that is missing
        int id = 2131428177;
        if ((ImageView) ViewBindings.findChildViewById(view, 2131428177) != null) {
            id = 2131428178;
            TextView messageText = (TextView) ViewBindings.findChildViewById(view, 2131428178);
            if (messageText != null) {
                binding = new MessageBinding((FrameLayout) view, messageText);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bind(GameOption item, boolean isOdd) {
        super.bind(item, isOdd);
        MessageBinding binding = this.binding;
        View rootLayout = binding.rootLayout;
        GameOption.SelectableOption selectable;
        if (item instanceof GameOption.SelectableOption) {
            selectable = (GameOption.SelectableOption) item;
        } else {
            selectable = null;
        }
        // Only a SelectableOption with selected true marks the root selected; every other case
        // clears it, so a recycled row never keeps a stale state.
        rootLayout.setSelected(selectable != null && selectable.selected);
        BaseViewHolder.bindText(binding.messageText, item);
    }
}
