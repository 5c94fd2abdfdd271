/*
 * Keeps the fullscreen renderer's ad, renderer settings and screen flags in a ViewModel. getAd
 * throws an uninitialized-property exception until ad is assigned, so it must be set before any
 * caller asks; toggleAd shows a ready ad and closes one that is not.
 */
package app.fullscreen;

import androidx.lifecycle.ViewModel;

import com.ixtenix.inventory.renderer.common.AdTag;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenViewModel extends ViewModel {
	public boolean isCloseVisible;
	public boolean isFinished;
	public boolean isPaused;
	public boolean isLoaded;
	public FullscreenAd ad;
	public AdTag rendererSettings;

	public final FullscreenAd getAd() {
		FullscreenAd fullscreenAd = this.ad;
		if (fullscreenAd != null) {
			return fullscreenAd;
		}
		Intrinsics.throwUninitializedPropertyAccessException("ad");
		throw null;
	}

	public final void toggleAd() {
		if (getAd().isReady()) {
			getAd().show();
		} else {
			getAd().close();
		}
	}
}
