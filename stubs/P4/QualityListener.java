// Stand-in for JW Player's listener QualityListener: the one callback
// onQualityChanged(QualityEvent), which the player's event hubs call for the event type the
// listener was added for.
package P4;

import O4.QualityEvent;

public interface QualityListener {
    void onQualityChanged(QualityEvent event);
}
