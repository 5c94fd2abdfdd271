/*
 * Carries a single event dispatcher, which VideoLazyFactory kind 0 takes from the renderer view;
 * passing null makes the constructor throw.
 */
package video.player;

import kotlin.jvm.internal.Intrinsics;

import billing.DelegatingFunction;

public final class VideoEventDispatcherHolder {
    public final DelegatingFunction videoEventDispatcher;

    public VideoEventDispatcherHolder(DelegatingFunction videoEventDispatcher) {
        Intrinsics.checkNotNullParameter(videoEventDispatcher, "videoEventDispatcher");
        this.videoEventDispatcher = videoEventDispatcher;
    }

}
