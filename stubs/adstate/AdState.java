package adstate;

import app.news.CanvasSurfaceBase;

/**
 * Stand-in for a JW Player internal: the state of the ad on show, with the ad events' target
 * (its surface) and the hub that ad events are published on.
 */
public class AdState {
    public CanvasSurfaceBase surface;
    public x5.EventHub dispatcher;
}
