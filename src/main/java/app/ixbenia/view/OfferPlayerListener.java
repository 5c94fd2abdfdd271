/*
 * Player listener that swaps a video offer back to its still image when playback ends, and tracks
 * whether playback has started.
 */
package app.ixbenia.view;

import com.ixtenix.talkingginger.R;

import android.view.View;

import androidx.media3.common.Player;

import com.ixtenix.felis.core.config.domain.Offer;

import app.imageloader2.ImageViewExtensionsKt;

public final class OfferPlayerListener implements Player.Listener {
    public final IxbeNiaVideoViewHolder holder;
    public final Offer offer;

    public OfferPlayerListener(IxbeNiaVideoViewHolder holder, Offer offer) {
        this.holder = holder;
        this.offer = offer;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // State 4 is Player.STATE_ENDED: the foreground image is shown, loaded from the offer's
        // imageUrl, and videoStarted is reset. State 3, STATE_READY, sets videoStarted only the
        // first time.
        if (state == 4) {
            this.holder.foregroundImage.setVisibility(View.VISIBLE);
            ImageViewExtensionsKt.loadUrl(this.holder.foregroundImage, this.offer.imageUrl, R.drawable.rater_bg, null);
            this.holder.videoStarted = false;
        } else if (state == 3 && !this.holder.videoStarted) {
            this.holder.videoStarted = true;
        }
    }
}
