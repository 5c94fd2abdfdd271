/*
 * Holds and fills a checkbox row. The constructor finds three child views under the inflated
 * FrameLayout and fails with a NullPointerException naming the first missing one. bind then sets
 * the row text, the icon and a checked mark from a CheckboxOption.
 */
package app.gameoptions;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.ui.binding2.CloseButtonBinding;
import com.ixtenix.talkingginger.R;

public final class ImageButtonViewHolder extends BaseViewHolder {
    public final CloseButtonBinding binding;

    /**
     * The root view must be a FrameLayout or the binding cast throws ClassCastException; the
     * middle ImageView is only checked for presence and is not kept in the binding.
     */
    public ImageButtonViewHolder(View view, OptionsAdapter adapter) {
        super(view, adapter, null);
        // Look up the child views and report the first one that is missing
        int id = 2131428176;
        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, 2131428176);
        if (closeButton != null) {
            id = 2131428177;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131428177) != null) {
                id = 2131428178;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131428178);
                if (titleText != null) {
                    binding = new CloseButtonBinding((FrameLayout) view, closeButton, titleText);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bind(GameOption item, boolean isOdd) {
        super.bind(item, isOdd);
        CloseButtonBinding binding = this.binding;
        BaseViewHolder.bindText(binding.titleText, item);
        ImageView closeButton = binding.closeButton;
        BaseViewHolder.bindIcon(closeButton, item.getIcon());
        GameOption.CheckboxOption checkbox;
        if (item instanceof GameOption.CheckboxOption) {
            checkbox = (GameOption.CheckboxOption) item;
        } else {
            checkbox = null;
        }
        // Only a CheckboxOption with checked true gets the checked drawable; an unchecked one, or
        // any other option type, gets the transparent colour, which clears the mark when a
        // recycled holder is rebound.
        closeButton.setImageResource(checkbox != null && checkbox.checked
                ? R.drawable.dsa_checkbox_checked_small_asset
                : android.R.color.transparent);
    }
}
