/*
 * Declares one argument-free completion callback on top of EventListener.
 */
package app.player.events2;

import app.player.events.EventListener;

public interface CompleteListener extends EventListener {
    void onComplete();
}
