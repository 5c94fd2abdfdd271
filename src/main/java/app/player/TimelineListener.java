/*
 * Declares one callback for Media3 timeline changes, with a manifest object and an int reason.
 */
package app.player;

import androidx.media3.common.Timeline;

public interface TimelineListener {
    void onTimelineChanged(Timeline timeline, Object manifest, int reason);
}
