// Stand-in for JW Player's listener SubtitleListener: the one callback
// onSubtitleChanged(SubtitleEvent), which the player's event hubs call for the event type the
// listener was added for.
package P4;

import O4.SubtitleEvent;

public interface SubtitleListener {
    void onSubtitleChanged(SubtitleEvent event);
}
