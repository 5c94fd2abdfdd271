package app.ui2;

import android.graphics.Bitmap;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.internal.atv_ads_framework.s0;
import com.ixtenix.promo.news.ui.NewsVideoView;
import com.ixtenix.talkingfriends.FriendsBaseActivity;

import app.carousel.NewsPagerAdapter;
import app.news.ButtonHelper;
import app.news.NewsGridManager;
import content.PromoContent;
import media.cache.PromoImageHandler;
import promo.auto.PromoEventHandler;

/**
 * One page of the news pager: NewsPagerAdapter makes it for an entry (buttonHelper), inflates its
 * views into root and hands touches to gestureDetector. The image load task fills images and
 * shows them; the pager pauses, activates and clears the page as it turns.
 */
public final class GestureHost {
    public final FriendsBaseActivity activity;
    public final PromoEventHandler imageLoader;
    public final s0 adsSession;
    public final ButtonHelper buttonHelper;
    public final NewsGridManager manager;

    public NewsPagerAdapter adapter;
    public NewsPagerAdapter pager;
    public boolean infinite;

    public ViewGroup root;
    public ViewGroup container;
    public View contentView;
    public int measuredWidth;
    public GestureDetector gestureDetector;
    public AppCompatButton button;
    public AppCompatButton actionButton;
    public float buttonScale = 1.0f;
    public ProgressBar progress;
    public ImageView imageView;
    public ImageView overlayView;
    public NewsVideoView videoView;

    public PromoContent content;
    public Bitmap[] images = new Bitmap[1];
    public boolean panoramic;
    public float panoramaOffset;
    public boolean autoClose;

    public boolean active;
    public boolean layoutFlag;

    public GestureHost(FriendsBaseActivity activity, PromoEventHandler imageLoader, s0 adsSession, ButtonHelper buttonHelper, NewsGridManager manager) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.adsSession = adsSession;
        this.buttonHelper = buttonHelper;
        this.manager = manager;
    }

    /** Pauses the page's video, when it plays one. */
    public void pause() {
        if (videoView != null && videoView.player != null) {
            videoView.player.pause();
        }
    }

    public void clear() {
        // No file shows what clearing the page releases beyond its player.
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setLayoutFlag(boolean layoutFlag) {
        this.layoutFlag = layoutFlag;
    }

    /** The card's action button carries its text; the spinner shows while its image loads. */
    public void refresh() {
        button.setText(buttonHelper.config.text);
        progress.setVisibility(buttonHelper.image == null || buttonHelper.image.done ? View.GONE : View.VISIBLE);
    }

    public void loadImage(ImageView imageView, PromoImageHandler image, boolean preview) {
        // No file shows how the page starts the load that fills images.
    }

    public void showOverlay(ImageView imageView, PromoImageHandler image, boolean overlay) {
        // No file shows how the overlay image is drawn.
    }

    public void showPlaceholder(ImageView imageView, boolean preview) {
        // No file shows what the page shows in place of a missing image.
    }

    public void showImage(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void onImageReady() {
        // No file shows what the page does once its image is up.
    }
}
