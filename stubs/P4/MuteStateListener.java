// Stand-in for JW Player's listener MuteStateListener: the one callback onMuteStateChanged(), which
// the player's event hubs call for the event type the listener was added for.
package P4;

public interface MuteStateListener {
    void onMuteStateChanged();
}
