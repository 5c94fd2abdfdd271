/*
 * Holds and fills an icon-and-label row. The constructor resolves three child views under a
 * FrameLayout root and throws a NullPointerException naming the first one not found. bind writes
 * the option's text and icon.
 */
package app.gameoptions;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.ui.binding2.IconLabelBinding;

public final class ImageTextViewHolder extends BaseViewHolder {
    public final IconLabelBinding binding;

    /**
     * The second ImageView lookup only guards presence; the binding keeps the root, the first
     * ImageView and the label.
     */
    public ImageTextViewHolder(View view, OptionsAdapter adapter) {
        super(view, adapter, null);
        // Look up the child views and report the first one that is missing
        int id = 2131428170;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, 2131428170);
        if (iconImage != null) {
            id = 2131428177;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131428177) != null) {
                id = 2131428178;
                TextView labelText = (TextView) ViewBindings.findChildViewById(view, 2131428178);
                if (labelText != null) {
                    binding = new IconLabelBinding((FrameLayout) view, iconImage, labelText);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bind(GameOption item, boolean isOdd) {
        // The superclass bind runs first, then the label and icon are set from the same option.
        super.bind(item, isOdd);
        IconLabelBinding binding = this.binding;
        BaseViewHolder.bindText(binding.labelText, item);
        BaseViewHolder.bindIcon(binding.iconImage, item.getIcon());
    }
}
