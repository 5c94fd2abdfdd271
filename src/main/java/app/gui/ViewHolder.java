/*
 * Holds the native ad icon views and drawables of an activity. It turns progress reports into
 * UI-thread updates carried out by AdIconRunnable and TextUpdateRunnable.
 */
package app.gui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingginger.R;

public final class ViewHolder {

	public final FriendsBaseActivity activity;
	public final ImageView iconView;
	public final Drawable iconDrawable;
	public final Drawable altIconDrawable;
	public final Drawable placeholderDrawable;
	public final ViewGroup container;
	public final TextView label;

	/**
	 * Counts the progress reports received since the last -1, and drives the icon toggle on every
	 * fifth report.
	 */
	public int progressCount = 0;

	public ViewHolder(FriendsBaseActivity activity) {
		this.activity = activity;
		this.iconView =  activity.findViewById(R.id.nativeIcon);
		this.iconDrawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.native_ad_icon_blur, null);
		this.altIconDrawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.native_ad_modal_icon, null);
		this.placeholderDrawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.transparent_box_background, null);
		this.container = activity.findViewById(R.id.nativeIconTextLayout);
		this.label = activity.findViewById(R.id.nativeAdText);
	}

	public final void onItemProgress(int progress) {
		Activity activity = this.activity;

		// -1 marks a reset: the counter clears, and the icon, container and label return to their
		// idle state.
		if (progress == -1) {
			this.progressCount = 0;
			activity.runOnUiThread(new AdIconRunnable(this, 0));
		} else {
			progressCount++;
			// The toggle fires on the 5th, 10th, 15th report and so on, whatever the progress
			// values are.
			if (progressCount % 5 == 0)
				activity.runOnUiThread(new AdIconRunnable(this, 1));
			// Only values below 9 update the label, so 0 through 8 show as 1 through 9.
			if (progress < 9)
				activity.runOnUiThread(new TextUpdateRunnable(this, progress, 0));
		}
	}
}
