/*
 * Contract for an ad driven by the fullscreen renderer activity.
 */
package app.fullscreen;

import com.ixtenix.inventory.renderer.common.FullscreenRendererActivity;

public interface FullscreenAd {
	void attach(FullscreenRendererActivity activity);

	void close();

	int getState();

	boolean isMuted();

	boolean asksBeforeClosing();

	boolean isReady();

	void onPause();

	void show();

	void start();
}
