// Stand-in for JW Player's PlaybackRateEvent: a plain value that the player hands to its listeners
// (P4), with the fields they read.
package O4;

public final class PlaybackRateEvent {
    public final double playbackRate;

    public PlaybackRateEvent(double playbackRate) {
        this.playbackRate = playbackRate;
    }
}
