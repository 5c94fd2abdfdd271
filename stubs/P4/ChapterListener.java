// Stand-in for JW Player's listener ChapterListener: the one callback onChapter(ChapterEvent),
// which the player's event hubs call for the event type the listener was added for.
package P4;

import O4.ChapterEvent;

public interface ChapterListener {
    void onChapter(ChapterEvent event);
}
