package app.player.events2;

import app.player.events.Chapter;
import app.player.events.EventListener;

/**
 * Single callback interface; each Chapter event arrives as one argument.
 */
public interface ChapterListener extends EventListener {
    void onChapter(Chapter chapter);
}
