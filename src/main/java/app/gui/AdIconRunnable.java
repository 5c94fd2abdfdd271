/*
 * Task run on the UI thread for a ViewHolder's native ad icon. Kind 0 puts back iconDrawable,
 * hides the text container and clears the label. Any other kind flips the icon image.
 */
package app.gui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public final class AdIconRunnable implements Runnable {

	public final int kind;
	public final ViewHolder holder;

	public AdIconRunnable(ViewHolder holder, int kind) {
		this.kind = kind;
		this.holder = holder;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				ViewHolder holder = this.holder;
				holder.iconView.setImageDrawable(holder.iconDrawable);
				holder.container.setVisibility(View.GONE);
				holder.label.setText(null);
				break;
			}

			default: {
				ImageView iconView = this.holder.iconView;
				Drawable drawable = iconView.getDrawable();
				// Drawables are compared by identity with the holder's own instances. An icon
				// showing anything else, such as iconDrawable after a reset, switches to the
				// placeholder first.
				Drawable placeholder = this.holder.placeholderDrawable;
				// toggle between the placeholder and the alternative icon
				iconView.setImageDrawable(drawable == placeholder ? this.holder.altIconDrawable : placeholder);
				break;
			}
		}
	}
}
