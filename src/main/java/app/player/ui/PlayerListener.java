/*
 * Declares one callback that receives each PlayerEvent sent to the listener.
 */
package app.player.ui;

public interface PlayerListener {

  void handleEvent(PlayerEvent playerEvent);
}
