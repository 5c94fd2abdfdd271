/*
 * Runs a promo overlay inside the activity's container view as one of the banner's transition
 * states. canActivate pauses the game and registers the touch handler. It then inflates the promo
 * layout into an empty container, builds a looping frame animation from the promo images, and sets
 * the texts and the play-now button. onDeactivate undoes each of these steps and clears the
 * container. Margins keep the overlay's children clear of the banner, and updateLayoutMargins
 * recomputes them whenever the banner height changes. content is set from a successful canActivate
 * until onDeactivate, and updateLayoutMargins reads it.
 */
package ads.banner;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.animation.FrameRequest;

import app.coroutines.ActivityScopedCache;

import app.gameoptions.ClickTouchListener;

import app.gui.BannerHeightListener;
import app.gui.BannerLocation;

import app.insets.ActivityComponents;
import app.insets.InsetsController;
import app.insets.SafeArea;

import app.sharing.AdTouchHandler;

import billing.BillingManager;

import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import dialog.TransitionState;

import kotlinx.coroutines.flow.StateFlow;

import java.io.IOException;
import java.util.HashMap;

public final class PromoBannerAd extends TransitionState implements BannerHeightListener {
    public TextView playNowTextView;
    public boolean shouldBeActive;
    /**
     * Set when the promo's play button is tapped.
     */
    public boolean dismissed;
    public final FriendsBaseActivity activity;
    public final int containerId;
    /**
     * Promo image names, paired by index with imageDisplayTimes; each of those entries is that
     * frame's duration in milliseconds for AnimationDrawable, so it needs at least as many entries
     * as images.
     */
    public final String[] images;
    public final int[] imageDisplayTimes;
    public final String productId;
    public final String trackingProductId;
    public final String title;
    public final String selfTrackingWatchMore;
    /**
     * Registered with the application in canActivate and unregistered in onDeactivate.
     */
    public final AdTouchHandler adTouchHandler;
    /**
     * The inflated promo layout while the promo is active; null otherwise.
     */
    public Object content;

    public PromoBannerAd(FriendsBaseActivity activity, int containerId, String[] images, int[] imageDisplayTimes, String title, String productId, String trackingProductId, String selfTrackingWatchMore) {
        super(0);
        this.activity = activity;
        this.containerId = containerId;
        this.images = images;
        this.imageDisplayTimes = imageDisplayTimes;
        this.productId = productId;
        this.trackingProductId = trackingProductId;
        this.title = title;
        this.selfTrackingWatchMore = selfTrackingWatchMore;
        adTouchHandler = new AdTouchHandler(this);
    }

    @Override
    public final void onDeactivate() {
        AdTouchHandler adTouchHandler = this.adTouchHandler;
        TalkingGingerApplication.inGameActivityCommunicator.resumeGame();
        TalkingGingerApplication.instance.unregisterViewHandler(adTouchHandler);
        ViewGroup layout = (ViewGroup) activity.findViewById(this.containerId);
        layout.setOnTouchListener(null);
        layout.setVisibility(View.GONE);
        int childCount = layout.getChildCount();
        // Emptying the container matters because canActivate refuses to show the promo in a
        // container that still holds views.
        if (childCount > 0) {
            layout.removeAllViews();
        }
        ((View) this.content).setVisibility(View.GONE);
        // Clearing content ends the active period; updateLayoutMargins reads content, so it has
        // nothing to work on until the next canActivate sets it.
        content = null;
        layout.post(new androidx.window.area.b_2(this, 5));
        // Pairs with the add in canActivate, so the banner stops tracking this promo.
        activity.bannerAd.transitionStates.remove(this);
    }

    @Override
    public final boolean canActivate() {
        AdTouchHandler adTouchHandler = this.adTouchHandler;
        TalkingGingerApplication.inGameActivityCommunicator.pauseGame();
        TalkingGingerApplication.instance.registerViewHandler(adTouchHandler);
        // Cleared before the container check, so it is false whether or not the promo shows.
        shouldBeActive = false;
        ViewGroup layout = (ViewGroup) activity.findViewById(this.containerId);
        int childCount = layout.getChildCount();
        if (childCount > 0) {
            // A container that already holds views is left untouched and activation is refused.
            return false;
        }
        // With a non-null root, inflate attaches the layout to the container and returns the
        // container itself, so content is that same ViewGroup and its children are the inflated
        // views.
        content = activity.getLayoutInflater().inflate(R.layout.promo_ad_layout, layout);
        layout.setVisibility(View.VISIBLE);
        ((View) this.content).setVisibility(View.VISIBLE);
        layout.setOnTouchListener(new ClickTouchListener(1));
        playNowTextView = (TextView) ((View) content).findViewById(R.id.promo_ad_play_now_textview);
        TextView textView = (TextView) activity.findViewById(R.id.promo_ad_title);
        String[] images = this.images;
        Drawable drawable = null;
        AnimationDrawable imageAnimation = new AnimationDrawable();
        // Must come after the inflate, since updateLayoutMargins walks content's children.
        updateLayoutMargins(activity.bannerAd.getBannerHeight());
        activity.bannerAd.transitionStates.add(this);

        // load images for animation
        HashMap<String, Drawable> imageCache = new HashMap<>();
        // Duplicate names load once and reuse the same drawable. A failed load leaves no cache
        // entry, so that frame is skipped and a later repeat of the name tries again. Example:
        // images {"a","b","a"} with times {500,300,500} loads two bitmaps and gives a 1300 ms
        // cycle of three frames; if "b" fails, the cycle is a, a over 1000 ms.
        for (int i = 0; i < images.length; i++) {
            if (imageCache.containsKey(images[i]) != true) {
                String imagePath = "promo/" + images[i] + ".jpg";
                try {
                    Bitmap displayBitmap = new FrameRequest(imagePath).loadBitmap(activity, false);
                    Drawable frame = new BitmapDrawable(activity.getResources(), displayBitmap);
                    imageCache.put(images[i], frame);
                } catch (IOException e) {
                }
                drawable = imageCache.get(images[i]);
            } else {
                drawable = imageCache.get(images[i]);
            }
            if (drawable != null) {
                imageAnimation.addFrame(drawable, imageDisplayTimes[i]);
            }
        }
        imageAnimation.setOneShot(false);

        // load and start animation
        ImageView imageView = (ImageView) activity.findViewById(R.id.promo_ad_image);
        imageView.setImageDrawable(imageAnimation);
        imageView.post(new androidx.window.area.b_2(imageAnimation, 6));

        // Play-now shows only when at least one product id is set and billing is initialized; in
        // every other case it stays hidden.
        if (productId == null && trackingProductId == null) {
            playNowTextView.setVisibility(View.GONE);
        } else {
            // Throws NullPointerException if felisBilling is null; the value is otherwise unused.
            activity.felisBilling.getClass();
            if (BillingManager.isInitialized()) {
                playNowTextView.setVisibility(View.VISIBLE);
            } else {
                playNowTextView.setVisibility(View.GONE);
            }
        }
        imageView = (ImageView) ((View) content).findViewById(R.id.promo_ad_close_button);
        imageView.setOnTouchListener(new TouchAction(this, 0));
        playNowTextView.setOnTouchListener(new TouchAction(this, 1));
        TextView watchMoreTextView = (TextView) activity.findViewById(R.id.promo_ad_watch_more_text);
        // With no watch-more text given, the layout's own text stays.
        if (selfTrackingWatchMore != null) {
            watchMoreTextView.setText(selfTrackingWatchMore);
        }
        playNowTextView.setText(R.string.promo_ad_play_now);
        textView.setText(title);
        return true;
    }

    public final void updateLayoutMargins(int bannerSize) {
        ActivityScopedCache cache;
        SafeArea insets;
        // content is the container itself (see canActivate), so these children are the inflated
        // promo views.
        ViewGroup parent = (ViewGroup) (View) this.content;
        int childCount = parent.getChildCount();
        // One MATCH_PARENT params object is shared by every child, so all get the same margin;
        // only one edge is set and the other stays 0.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        if (this.activity.getBannerLocation() == BannerLocation.TOP) {
            cache = ActivityComponents.cache;
            insets = (SafeArea) ((StateFlow) ((InsetsController) ActivityComponents.getInsetsController(TalkingGingerApplication.activity)).getSafeArea()).getValue();
            // Top banner: children start below the banner and the safe-area top inset, e.g. a 150
            // px banner with a 24 px inset gives topMargin 174.
            int pos = bannerSize + insets.getTop();
            for (int i = 0; i < childCount; i++) {
                layoutParams.topMargin = pos;
                ((ViewGroup) content).getChildAt(i).setLayoutParams(layoutParams);
            }
        } else {
            cache = ActivityComponents.cache;
            insets = (SafeArea) ((StateFlow) ((InsetsController) ActivityComponents.getInsetsController(TalkingGingerApplication.activity)).getSafeArea()).getValue();
            // Bottom banner: e.g. a 150 px banner plus a 48 px bottom inset gives bottomMargin
            // 198.
            bannerSize += insets.getBottom();
            for (int i = 0; i < childCount; i++) {
                layoutParams.bottomMargin = bannerSize;
                ((ViewGroup) content).getChildAt(i).setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * A tap on the promo's close or play button takes the promo down.
     */
    public final void update() {
        deactivate();
    }

    @Override
    public final void onBannerHeightChange(int heightInPx) {
        // Re-applies the margins so the promo keeps clear of the resized banner.
        this.updateLayoutMargins(heightInPx);
    }
}
