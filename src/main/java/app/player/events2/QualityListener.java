/*
 * Declares one callback receiving a QualityEvent; also extends P4.QualityListener.
 */
package app.player.events2;

import app.player.events.EventListener;
import O4.QualityEvent;

public interface QualityListener extends EventListener, P4.QualityListener {
    void onQualityChanged(QualityEvent quality);
}
