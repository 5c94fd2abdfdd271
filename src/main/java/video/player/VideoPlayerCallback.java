/*
 * One-argument callback bound to a renderer view, with kind choosing how the argument is read.
 * Kind 0 plays it as a MediaSource, 1 handles it as a Throwable, 2 forwards it as an AdEvent to
 * the dispatcher, and any other kind passes it as an int to the navigation label. A wrong argument
 * type for the kind fails with ClassCastException.
 */
package video.player;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.media3.exoplayer.source.MediaSource;

import player.AdEvent;
import kotlin.Unit;

public final class VideoPlayerCallback implements Function1 {

    public final int kind;
    public final RendererView rendererView;

    public VideoPlayerCallback(RendererView rendererView, int kind) {
        this.kind = kind;
        this.rendererView = rendererView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                RendererView.playMediaSource(this.rendererView, (MediaSource) obj);
                return Unit.INSTANCE;
            case 1:
                RendererView.handleMediaError(this.rendererView, (Throwable) obj);
                return Unit.INSTANCE;
            case 2:
                AdEvent adEvent = (AdEvent) obj;
                Intrinsics.checkNotNullParameter(adEvent, "it");
                this.rendererView.videoEventDispatcher.invoke(adEvent);
                return Unit.INSTANCE;
            default:
                int intValue = ((Integer) obj).intValue();
                this.rendererView.getVideoNavigation().label.setText(intValue);
                return Unit.INSTANCE;
        }
    }
}
