package app.ui2;

import android.view.GestureDetector;

/**
 * The gesture listener of a news page's detector (NewsPagerAdapter makes one per page). No file
 * shows which gestures it acts on, so it keeps the plain listener's answers.
 */
public final class PageGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final GestureHost page;

    public PageGestureListener(GestureHost page) {
        this.page = page;
    }
}
