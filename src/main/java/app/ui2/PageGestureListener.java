package app.ui2;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The gesture listener of a news page's detector (NewsPagerAdapter makes one per page): a tap on
 * the card opens it through its event handler.
 */
public final class PageGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final GestureHost page;

    public PageGestureListener(GestureHost page) {
        this.page = page;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        page.imageLoader.onClick(page.adsSession, page.buttonHelper, page.activity, true);
        return true;
    }
}
