/*
 * Builds carousel pages for a ViewPager from a list of ButtonHelper items, exposing 500 virtual
 * positions per item and mapping each position back to an item by modulo. instantiateItem creates
 * a GestureHost per position and inflates its layout into the pager. When both the image loader
 * and the ads session are set, it also wires the gesture detector, touch listener, progress
 * spinner and image loading. setPrimaryItem tracks the current page, toggles active state, picks a
 * layout flag from the display rotation and reports the selection to pageListener. destroyItem
 * pauses a page and releases its video player.
 */
package app.carousel;

import app.holder.DisplayUtils;
import app.news.ButtonHelper;
import app.news.NewsGridManager;
import app.orientation2.Orientation2;
import app.roulette.ui.DispatchTouchListener;
import app.ui2.LanviTecView;
import app.ui2.DelayedTask;
import app.ui2.GestureHost;
import app.ui2.PageGestureListener;
import media.cache.PromoImageHandler;
import promo.auto.PromoEventHandler;

import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.internal.atv_ads_framework.s0;
import com.ixtenix.promo.news.ui.NewsVideoView;
import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingginger.R;

import java.util.ArrayList;

public final class NewsPagerAdapter extends PagerAdapter {

    /**
     * Static, so it gates every adapter at once; while false instantiateItem returns null, which
     * isViewFromObject, setPrimaryItem and destroyItem all ignore.
     */
    public static boolean enabled;
    public FriendsBaseActivity activity;
    public s0 adsSession;
    public boolean loopEnabled;
    public PromoEventHandler imageLoader;
    public ArrayList items;

    public LanviTecView pageListener;

    public NewsGridManager videoConfig;
    public GestureHost currentPage;
    public GestureHost previousPage;

    /**
     * Index last handled by setPrimaryItem; it starts at 0, so an initial call for index 0 returns
     * early without activating that page.
     */
    public int position;

    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        if (obj != null && (obj instanceof GestureHost)) {
            GestureHost page = (GestureHost) obj;
            // Pause comes before teardown; the player is stopped, released and nulled so the page
            // keeps no reference to a released player.
            page.pause();

            NewsVideoView video = page.videoView;
            if (video != null && video.player != null) {
                video.player.stop();
                video.player.release();
                video.player = null;
            }

            page.clear();
        }
    }

    public int getCount() {
        // Four items give 2000 positions; an empty list gives 0.
        return items.size() * 500;
    }

    public Object instantiateItem(ViewGroup parent, int position) {

        if (!enabled) {
            return null;
        }

        // Maps the virtual position back to an item: with 4 items, position 1001 selects index 1.
        int adjustedPosition = position % items.size();

        ButtonHelper buttonHelper = (ButtonHelper) items.get(adjustedPosition);

        NewsGridManager manager = videoConfig;
        FriendsBaseActivity host = activity;
        PromoEventHandler imageLoader = this.imageLoader;
        s0 adsSession = this.adsSession;

        GestureHost page = new GestureHost(host, imageLoader, adsSession, buttonHelper, manager);

        // The back-reference to this adapter is set whenever pageListener exists; infinite is set
        // only when looping is enabled as well.
        boolean useInfinite = (loopEnabled && pageListener != null);

        if (useInfinite) {
            page.adapter = this;
            page.infinite = true;
        } else if (pageListener != null) {
            page.adapter = this;
        }

        // Inflated with attachToRoot false and then added explicitly, because isViewFromObject
        // matches a page to this root view.
        page.root = (ViewGroup) host.getLayoutInflater().inflate(R.layout.new_page, parent, false);
        page.root.setBackgroundColor(0);
        parent.addView(page.root);

        // Without a loader or ads session the page keeps only its bare layout, with no gestures,
        // button, spinner or image.
        if (imageLoader == null || adsSession == null) {
            return page;
        }

        PageGestureListener gestureListener = new PageGestureListener(page);
        page.gestureDetector = new GestureDetector(host, gestureListener);
        page.button = (AppCompatButton) page.root.findViewById(R.id.button);

        DispatchTouchListener touchHandler = new DispatchTouchListener(page, 1);
        page.progress = (ProgressBar) page.root.findViewById(R.id.progress);

        page.progress.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(host, R.color.caret_color), PorterDuff.Mode.SRC_ATOP);
        page.progress.setVisibility(View.VISIBLE);
        page.imageView = (ImageView) page.root.findViewById(R.id.image);
        page.overlayView = (ImageView) page.root.findViewById(R.id.overlay);

        PromoImageHandler imageHandler = buttonHelper.image;

        if (imageHandler == null) {
            page.showPlaceholder(page.imageView, false);
        } else {
            ImageView imageView = page.imageView;
            Handler mainHandler = new Handler(Looper.getMainLooper());

            // An image already marked done loads at once; otherwise a DelayedTask is posted 500 ms
            // later on the main thread, carrying the handler along with the page and target view.
            if (imageHandler.done) {
                page.loadImage(imageView, imageHandler, false);
            } else {
                mainHandler.postDelayed(new DelayedTask(page, imageHandler, mainHandler, imageView, false), 500L);
            }
        }

        page.refresh();

        // One listener serves every wired view; with singleButton only the button receives
        // touches.
        if (buttonHelper.config.singleButton) {
            page.button.setOnTouchListener(touchHandler);
        } else {
            page.imageView.setOnTouchListener(touchHandler);
            page.button.setOnTouchListener(touchHandler);
            page.overlayView.setOnTouchListener(touchHandler);
        }

        return page;
    }

    public boolean isViewFromObject(View view, Object obj) {
        if (!(obj instanceof GestureHost)) {
            return false;
        }

        GestureHost page = (GestureHost) obj;
        return view == page.root;
    }

    public void setPrimaryItem(ViewGroup parent, int index, Object obj) {
        // Skipping a repeated index stops activation and the listener callback from running again
        // for the page that is already current.
        if (obj == null || !(obj instanceof GestureHost) || index == this.position) {
            return;
        }

        if (previousPage != null) {
            if (previousPage != obj) {
                previousPage.pause();
            }
        }

        GestureHost page = (GestureHost) obj;
        // The new page is activated before the old one is deactivated; the identity check keeps a
        // re-selected page from being switched off right after activation.
        page.setActive(true);

        this.position = index;

        if (currentPage != null) {
            if (currentPage != page) {
                currentPage.setActive(false);
            }
        }

        currentPage = page;

        FriendsBaseActivity host = this.activity;
        int rotation = DisplayUtils.getRotation(host);
        Orientation2 orientation = DisplayUtils.getOrientation(host);

        // The flag is true for rotation 1 or 7 when not flipped, or 0 or 6 when flipped: rotation
        // 6 flipped gives true, rotation 1 flipped gives false, and any other rotation gives
        // false.
        boolean isPortraitLike = (rotation == 1 || rotation == 7);
        boolean isLandscapeLike = (rotation == 0 || rotation == 6);

        boolean useHighFlag = (isPortraitLike && !orientation.isFlipped())
                || (isLandscapeLike && orientation.isFlipped());

        currentPage.setLayoutFlag(useHighFlag);

        if (currentPage == null) {
            return;
        }

        LanviTecView listener = pageListener;
        if (listener == null) {
            return;
        }

        // The listener hears about the page only after its layout flag is set.
        listener.onPageSelected(currentPage);
    }
}
