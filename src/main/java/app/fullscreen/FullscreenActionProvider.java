/*
 * One Function0 whose mode, fixed at construction, picks what invoke does for the fullscreen
 * activity. Modes 0, 1 and 5 all show the ad if ready and close it otherwise, mode 0 inline and 1
 * and 5 through the view model's toggleAd. Mode 2 returns the renderer's message queue, modes 3
 * and 4 look up views by resource id, and any other mode returns whether the ad is muted. Modes
 * that act return Unit; the rest return the value found.
 */
package app.fullscreen;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixtenix.inventory.renderer.common.FullscreenRendererActivity;
import com.ixtenix.inventory.renderer.common.RendererSettings;
import com.ixtenix.inventory.renderer.common.AdTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FullscreenActionProvider implements Function0 {
	public final int mode;
	public final FullscreenRendererActivity activity;

	public FullscreenActionProvider(FullscreenRendererActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		Unit unit;
		FullscreenRendererActivity activity = this.activity;
		switch (mode) {
			case 0:
				FullscreenRendererActivity.Companion.getClass();
				FullscreenAd ad = activity.getViewModel().getAd();
				if (ad.isReady()) {
					ad.show();
				} else {
					ad.close();
				}
				return Unit.INSTANCE;
			case 1:
				FullscreenRendererActivity.Companion.getClass();
				activity.getViewModel().toggleAd();
				unit = Unit.INSTANCE;
				break;
			case 2:
				FullscreenRendererActivity.Companion.getClass();
				// Never returns null. A new MessageQueue is used when the renderer state or
				// its settings are missing.
				AdTag rendererState = activity.getViewModel().rendererSettings;
				MessageQueue rewardedAdapterAdapter = null;
				if (rendererState != null) {
					RendererSettings settings = rendererState.settings;
					if (settings != null) {
						rewardedAdapterAdapter = settings.messageQueue;
					}
				}
				return rewardedAdapterAdapter == null ? new MessageQueue() : rewardedAdapterAdapter;
			case 3:
				FullscreenRendererActivity.Companion.getClass();
				// findViewById gives null when the id is not in the activity's current layout, so
				// this and mode 4 may return null.
				return (AppCompatImageView) activity.findViewById(2131428120);
			case 4:
				FullscreenRendererActivity.Companion.getClass();
				return (LinearLayout) activity.findViewById(2131428121);
			case 5:
				FullscreenRendererActivity.Companion.getClass();
				activity.getViewModel().toggleAd();
				unit = Unit.INSTANCE;
				break;
			default:
				return Boolean.valueOf(activity.getViewModel().getAd().isMuted());
		}
		return unit;
	}
}
