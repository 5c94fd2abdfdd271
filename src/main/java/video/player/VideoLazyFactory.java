/*
 * Zero-argument function whose kind picks what it returns: 0 wraps the renderer view's dispatcher
 * in a new holder, and any other value builds the view's video navigation. Each invoke returns a
 * new result.
 */
package video.player;

import kotlin.jvm.functions.Function0;

public final class VideoLazyFactory implements Function0 {
    public final int kind;
    public final RendererView rendererView;

    public VideoLazyFactory(RendererView rendererView, int kind) {
        this.kind = kind;
        this.rendererView = rendererView;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new VideoEventDispatcherHolder(this.rendererView.videoEventDispatcher);
            default:
                return RendererView.createVideoNavigation(this.rendererView);
        }
    }
}
