/*
 * Declares one callback receiving a ChapterEvent; also extends P4.ChapterListener.
 */
package app.player.events2;

import O4.ChapterEvent;
import app.player.events.EventListener;

public interface ChapterListener extends EventListener, P4.ChapterListener {
    void onChapter(ChapterEvent chapter);
}
