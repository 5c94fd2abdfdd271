/*
 * Runnable that applies one int value to a target chosen by kind: the progress label of a
 * ViewHolder, the cover visibility of a player host, the failure reason of a font callback, or the
 * session id of an audio event dispatcher.
 */
package app.gui;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.ixtenix.talkingginger.R;

import app.player.view.JwPlayerSurfaceHost;

public final class TextUpdateRunnable implements Runnable {

	public final int kind; // 0 = ViewHolder progress label, 1 = cover visibility, 2 = onFontRetrievalFailed, other = audio event dispatch

	public final Object target;
	public final int value;

	/**
	 * The third argument is the kind, so callers pass target, then value, then kind.
	 */
	public TextUpdateRunnable(Object target, int value, int v) {
		this.kind = v;
		this.target = target;
		this.value = value;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				ViewHolder h = (ViewHolder) target;
				// The label shows one more than the value, so progress 0 reads as 1 and progress 8
				// reads as 9.
				String text = h.activity.getString(R.string.remaining_sec_progress, value + 1);
				TextView labelTextView = h.label;
				labelTextView.setText(text);
				View container = h.container;

				// The container and the label are only made visible while the container is not
				// visible. Later updates change just the text.
				if (container.getVisibility() != View.VISIBLE) {
					container.setVisibility(View.VISIBLE);
					labelTextView.setVisibility(View.VISIBLE);
				}

				return;
			}
			case 1: {
				JwPlayerSurfaceHost host = (JwPlayerSurfaceHost) target;
				final View blackCover = host.blackCover;
				// value is used directly as a View visibility constant, and a missing cover is
				// skipped.
				if (blackCover != null)
					blackCover.setVisibility(value);
				return;
			}
			case 2: {
				ResourcesCompat.FontCallback callback = (ResourcesCompat.FontCallback) target;
				callback.onFontRetrievalFailed(value);
				return;
			}
			default: {
				AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) target;
				eventDispatcher.audioSessionIdChanged(value);
				return;
			}
		}
	}
}
