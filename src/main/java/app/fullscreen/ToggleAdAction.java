/*
 * One-argument function that starts the activity's ad flow with the given Duration and a
 * FullscreenActionProvider to run. Mode 0 passes provider mode 0 and any other mode passes 5; both
 * show a ready ad or close it, one inline and one through toggleAd.
 */
package app.fullscreen;

import kotlin.time.Duration;

import com.ixtenix.inventory.renderer.common.FullscreenRendererActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleAdAction implements Function1 {
	public final int mode;
	public final FullscreenRendererActivity activity;

	public ToggleAdAction(FullscreenRendererActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	/**
	 * The argument must be a Duration, or this throws ClassCastException.
	 */
	@Override
	public final Object invoke(Object obj) {
		Unit unit;
		FullscreenRendererActivity activity = this.activity;
		Duration duration = (Duration) obj;
		switch (mode) {
			case 0:
				FullscreenRendererActivity.Companion.getClass();
				activity.startAdFlow(duration, new FullscreenActionProvider(activity, 0));
				unit = Unit.INSTANCE;
				break;
			default:
				FullscreenRendererActivity.Companion.getClass();
				activity.startAdFlow(duration, new FullscreenActionProvider(activity, 5));
				unit = Unit.INSTANCE;
				break;
		}
		return unit;
	}
}
