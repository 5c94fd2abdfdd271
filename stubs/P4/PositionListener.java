// Stand-in for JW Player's listener PositionListener: the one callback onLoading(), which the
// player's event hubs call for the event type the listener was added for. See CaptionListener for
// why onLoading is on this interface.
package P4;

public interface PositionListener {
    void onLoading();
}
