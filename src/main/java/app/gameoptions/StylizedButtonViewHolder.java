/*
 * Holds and fills a stylized button row. The constructor finds an ImageView, a caption TextView
 * and an icon ImageView under a FrameLayout root, and throws a NullPointerException for the first
 * one missing. bind sets the caption and a drawable loaded from the option's icon resource.
 */
package app.gameoptions;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBindings;
import app.ui.binding2.CaptionIconBinding;

public final class StylizedButtonViewHolder extends BaseViewHolder {
    public final CaptionIconBinding binding;

    public StylizedButtonViewHolder(View view, OptionsAdapter adapter) {
        super(view, adapter, null);
        // Look up the child views and report the first one that is missing
        int id = 2131428177;
        if ((ImageView) ViewBindings.findChildViewById(view, 2131428177) != null) {
            id = 2131428178;
            TextView captionText = (TextView) ViewBindings.findChildViewById(view, 2131428178);
            if (captionText != null) {
                id = 2131428180;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, 2131428180);
                if (iconImage != null) {
                    binding = new CaptionIconBinding((FrameLayout) view, iconImage, captionText);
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
        CaptionIconBinding binding = this.binding;
        BaseViewHolder.bindText(binding.captionText, item);
        GameOption.StylizedButtonOption stylized;
        if (item instanceof GameOption.StylizedButtonOption) {
            stylized = (GameOption.StylizedButtonOption) item;
        } else {
            stylized = null;
        }
        // The drawable is loaded without a theme; any non-stylized option yields null, which
        // clears the icon left by a recycled row.
        Drawable linkDrawable = stylized != null
                ? ResourcesCompat.getDrawable(binding.rootLayout.getContext().getResources(), stylized.iconRes, null)
                : null;
        ImageView iconImage = binding.iconImage;
        iconImage.setImageDrawable(linkDrawable);
        // bindIcon runs after setImageDrawable, so whatever it sets on the same view applies last.
        BaseViewHolder.bindIcon(iconImage, item.getIcon());
    }
}
