package video.player;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * VideoCacheManager's companion object; it holds nothing of its own.
 */
public final class VideoCacheManagerCompanion {
    public VideoCacheManagerCompanion(DefaultConstructorMarker marker) {
    }
}
