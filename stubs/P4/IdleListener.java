// Stand-in for JW Player's listener IdleListener: the one callback onIdle(), which the player's
// event hubs call for the event type the listener was added for.
package P4;

public interface IdleListener {
    void onIdle();
}
