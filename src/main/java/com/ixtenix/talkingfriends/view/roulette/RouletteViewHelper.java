/*
 * Runs the roulette dialog. updateGridData turns a JSON list of numeric reward IDs from shared
 * preferences into slice views in config.slices. showInternal copies and reorders that list,
 * inflates a RouletteView, adds the slices to it and posts startRoulette. startRoulette renders
 * every slice bitmap onto one wheel bitmap for the spinning surface and only then makes the view
 * visible. hideInternal releases players and images, and detachRouletteView later removes the view
 * and clears the reference. config, rouletteView and stateManager are shared across these steps,
 * so setConfig must come first and the view exists only between showInternal and
 * detachRouletteView.
 */
package com.ixtenix.talkingfriends.view.roulette;

import app.tasks.TaskRunnable;

import app.roulette.ui.DispatchTouchListener;
import app.roulette.ui.RouletteClickListener;
import app.roulette.ui.RouletteSurfaceCallback;
import app.roulette.ui.RouletteSpinListener;
import app.roulette.ui.SpinRunnable;

import app.popup.RandomDeck;
import app.popup.ThreadGuard;

import app.roulette.RouletteImageSlice;
import app.roulette.RouletteSliceView;

import checks.ContinuationUtils;
import app.event.EventListener;
import app.insets.ActivityComponents;
import app.insets.InsetsController;
import app.insets.SafeArea;
import app.statemachine.StateMachine;
import dialog.BaseDialogController;
import registry.Logger2;
import registry.StringKeyRegistry;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.compose.ui.graphics.i;

import com.ixtenix.felis.errorreporting.FelisErrorReporting;
import com.ixtenix.talkingfriends.addon.AddOn;
import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingfriends.view.roulette.popup.PopupLoseView;
import com.ixtenix.talkingfriends.view.roulette.popup.PopupWinView;
import com.ixtenix.talkingfriends.view.roulette.slice.RouletteSliceCurrency;
import com.ixtenix.talkingfriends.view.roulette.slice.RouletteSliceEmpty;
import app.roulette.RouletteSliceFactory;
import com.ixtenix.talkingfriends.view.roulette.slice.RouletteValueSlice;
import com.ixtenix.talkingfriends.view.roulette.view.O7RouletteView;
import com.ixtenix.talkingfriends.view.roulette.view.RouletteView;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import network.ResultKt;
import imaging.BitmapOptionsFactory;
import json.JsonParser2;
import store.StoreInventory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

@Keep
public class RouletteViewHelper extends BaseDialogController implements EventListener {

    private static final String TAG = "RouletteViewHelper";
    private static final Logger2 logMarker = StringKeyRegistry.getOrCreate(TAG);
    private static final int DEFAULT_ADDON_VALUE_IN_GC = 250;

    private static final double FULL_DEGREES = 360;
    private static final double FULL_DEGREES_DOUBLE = 360d;

    /**
     * Eighteen hours in milliseconds (18 × 3,600,000 = 64,800,000). This fits well inside int
     * range even though the product is computed in int arithmetic.
     */
    public static final long ROULETTE_SHOW_AFTER_TIMEOUT = 18 * 60 * 60 * 1000;
    /**
     * close() passes this ID to the activity to close the roulette soft view.
     */
    public static final int SOFT_VIEW_ID = 95732;

    private final FriendsBaseActivity main;
    /**
     * showInternal adds the inflated roulette view to this container, and detachRouletteView
     * removes it.
     */
    private final ViewGroup softViewPlaceholder;

    /**
     * Must be set through setConfig before updateGridData or showInternal, both of which
     * dereference it; canShowInternal returns false while it is null.
     */
    private RouletteConfig config;
    /**
     * Non-null only from showInternal until detachRouletteView. hideInternal and startRoulette
     * dereference it without a check, while onEvent and onBannerHeightChange test for null first.
     */
    public RouletteView rouletteView;

    private StoreInventory storeInventory;

    private final RouletteActionHandler rouletteState;
    /**
     * The same instance is handed to the RouletteView and its click listener, so BACK and CLOSE
     * fired here reach the same machine that the view drives.
     */
    private final StateMachine stateManager;

    /**
     * Filled only through addReadyAddOn; being a set, adding the same add-on twice keeps one
     * entry.
     */
    private final HashSet<AddOn> readyAddOnsSet = new HashSet<>();

    private final Runnable startRunnable;
    public final Runnable stopRunnable;

    private RouletteSliceFactory rouletteSliceFactory;
    private RouletteSpinListener onSpinStopped;

    /**
     * The reordered slice list built in showInternal; startRoulette builds bitmaps for exactly
     * these slices.
     */
    LinkedList<RouletteSliceView> rouletteRewardPermutation;

    public RouletteViewHelper(FriendsBaseActivity main) {
        this(main, null);
    }

    public RouletteViewHelper(final FriendsBaseActivity main, StoreInventory storeInventory) {
        this.main = main;
        this.softViewPlaceholder = main.getSoftViewPlaceholder();

        rouletteState = new RouletteActionHandler(1);
        rouletteState.viewHelper = this;
        stateManager = new StateMachine();
        // Each runnable is created once and kept, because removeCallbacks matches by identity and
        // a fresh method reference would never be found in the queue.
        startRunnable = this::startRoulette;
        stopRunnable = this::detachRouletteView;

        // Default factory producing currency slices; setCustomRouletteFactory can replace it
        // before the next updateGridData.
        this.rouletteSliceFactory = new RouletteSliceFactory(RouletteSliceFactory.RouleteSliceType.CURRENCY, this, main);
    }

    /**
     * The reward ID must parse as a decimal int, for example "250" becomes createSlice(250). For a
     * non-numeric ID no slice is returned; the exception thrown from the catch reaches
     * updateGridData's catch, which clears config.slices.
     */
    private RouletteSliceView createRouletteSlice(String rewardID) {
        ContinuationUtils.checkNotNull(rewardID, ": itemID is null");
        try {
            // amount of currency
            int currencyAmmountAndType = Integer.parseInt(rewardID);
            return rouletteSliceFactory.createSlice(currencyAmmountAndType);
        } catch (NumberFormatException nfe) {
            main.getAddOnManager();
            throw null;
        }
    }

    public void updateGridData(SharedPreferences sharedPref) {
        // A wheel already on screen keeps its slices; updates only apply while hidden.
        if (isShown()) {
           return;
        }

        try {
            // Reads a JSON string array such as ["100","250"], which yields two slices. Any
            // failure here or later falls into the catch below, so config must already be non-null
            // for that catch to run.
            String[] rewardIDs = (String[]) new JsonParser2(0).parse(String[].class, sharedPref.getString("wheelRewardNormal", null));
            // permute world currency slices
            permutateCurrencySlices();


            // build slices list
            LinkedList<RouletteSliceView> rouletteSliceViews = new LinkedList<RouletteSliceView>();
            for (String rewardID : rewardIDs) {
                rouletteSliceViews.add(createRouletteSlice(rewardID));
            }

            // permute currency slices
            permutateCurrencySlices();

            // The list is assigned only after every ID has produced a slice; on failure the catch
            // sets it to null, so canShowInternal then refuses to show the wheel.
            config.slices = rouletteSliceViews;

            // Must follow the assignment above, because the background loader iterates
            // config.slices.
            downloadCustomSliceIconsAsynch();
        } catch (Exception e) {
            config.slices = null;
            FelisErrorReporting.reportBreadcrumb(TAG, "Roulette permutations set to null, exception: {}" + e);
        }
    }

    private void permutateCurrencySlices() {

    }

    /**
     * Starts downloading the custom slice icons in the background, if custom icons are enabled.
     */
    private void downloadCustomSliceIconsAsynch() {
        // Each call starts a new plain thread, which reads config.slices off the UI thread.
        if (!config.customIconsEnabled) {
            return;
        }
        new Thread(this::loadCustomSliceIconsInBackground).start();
    }

    /**
     * Builds the slice bitmaps for all slices in the list.
     * @param list with slices
     */
    private void generateRouletteBitmaps(LinkedList<RouletteSliceView> list) {
        // A slice type matched by none of the branches gets no bitmap here, and startRoulette's
        // null check then fails for it.
        for (RouletteSliceView rouletteSliceView : list) {
            if (rouletteSliceView instanceof RouletteImageSlice) {
                generateCustomIconSlice((RouletteImageSlice) rouletteSliceView);
            }
            else if (rouletteSliceView instanceof RouletteSliceCurrency || rouletteSliceView instanceof RouletteSliceEmpty) {
                // build slices, some may be slices without bitmaps like currency or empty
                buildSliceFromCache(rouletteSliceView);
            }
            else if (rouletteSliceView instanceof RouletteValueSlice) {
                buildValueSlice((RouletteValueSlice) rouletteSliceView);
            }
        }
    }

    /**
     * Decodes the bitmap of a value slice from its resource.
     * @param values
     */
    private void buildValueSlice(RouletteValueSlice values) {
        BitmapFactory.Options bitmapOptions = BitmapOptionsFactory.create();
        // ARGB_8888 keeps per-pixel alpha, so transparent areas of the slice stay transparent when
        // it is drawn onto the wheel.
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        values.setSliceBitmap(BitmapFactory.decodeResource(main.getApplicationContext().getResources(),
                values.getSliceBitmapRID(), bitmapOptions));
        values.setBackgroundResource(values.getSliceBitmapRID());
    }

    private void buildSliceFromCache(RouletteSliceView rouletteSliceView) {
        // The bitmap takes the background drawable's intrinsic size, so the slice needs a
        // background with a positive intrinsic size; otherwise createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(rouletteSliceView.getBackground().getIntrinsicWidth(),
                rouletteSliceView.getBackground().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        rouletteSliceView.draw(canvas);
        rouletteSliceView.setSliceBitmap(bitmap);
    }

    private void generateCustomIconSlice(RouletteImageSlice rouletteSlice) {
        // Composes the slice in layers: with a cached icon, the mask is decoded and the background
        // and icon are drawn through an SRC_IN paint, so both take the mask's shape; without one,
        // only the background is used. The slice layer is always drawn last on top.
        ContinuationUtils.checkNotNull(rouletteSlice.getPathToIcon(),
                "slice.getPathToIcon() is null");

        Bitmap customIconOrNull;
        Bitmap baseBitmap;
        Canvas canvas;
        Paint paint;
        Matrix matrix;

        try {
            // This only looks up the icon that loadCustomSliceIconsInBackground fetches; if it is
            // not cached yet or the URL is malformed, the slice is built without an icon.
            customIconOrNull = ThreadGuard.getCachedBitmap(main, new URL(rouletteSlice.getPathToIcon()));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            customIconOrNull = null;
        }

        if (customIconOrNull != null) {

            // merge bitmaps
            BitmapFactory.Options bitmapOptions = BitmapOptionsFactory.create();
            bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

            baseBitmap = BitmapFactory.decodeResource(main.getResources(),
                    rouletteSlice.getMaskResId(), bitmapOptions);
            // Decoded resources are immutable and Canvas requires a mutable bitmap, so a mutable
            // copy is drawn on.
            baseBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);

            canvas = new Canvas(baseBitmap);
            paint = new Paint();
            // SRC_IN keeps source pixels only where the mask already has alpha, which clips both
            // the background and the icon to the mask.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            paint.setFilterBitmap(true);

            // Fits the icon's width to the mask's width, then applies the slice's own factor.
            // Example: a 200 px mask and a 100 px icon give 2.0, and an icon scale of 0.5 brings
            // it to 1.0.
            float scale = ((float) baseBitmap.getWidth()) / customIconOrNull.getWidth();
            scale *= rouletteSlice.getIconScale();

            float textureX = i.B(customIconOrNull.getWidth(), scale, baseBitmap.getWidth(), 2.0f);
            // The offset is a fraction of the mask height; for example 0.25 on a 200 px mask moves
            // the icon down 50 px.
            float textureY = rouletteSlice.getIconOffsetY() * baseBitmap.getHeight();

            matrix = new Matrix();
            matrix.preScale(scale, scale);
            // Because it is pre-concatenated, the rotation is applied to the icon first, about its
            // own unscaled centre; the scale follows, and the translation below is applied last.
            matrix.preRotate(rouletteSlice.getIconRotation(), customIconOrNull.getWidth() / 2.0f,
                    customIconOrNull.getHeight() / 2.0f);
            matrix.postTranslate(textureX, textureY);
        } else {
            baseBitmap = null;
            canvas = null;
            paint = null;
            matrix = null;
        }

        Bitmap backgroundBitmap = BitmapFactory.decodeResource(main.getResources(),
                rouletteSlice.getBackgroundResId());

        if (canvas == null) {
            // RGB_565 drops alpha; the mutable copy gives the canvas a drawable target when there
            // is no mask.
            baseBitmap = backgroundBitmap.copy(Bitmap.Config.RGB_565, true);
            canvas = new Canvas(baseBitmap);
        } else {
            canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
        }

        if (customIconOrNull != null) {
            canvas.drawBitmap(customIconOrNull, matrix, paint);
        }

        Bitmap layerBitmap = BitmapFactory.decodeResource(main.getResources(),
                rouletteSlice.getSliceBitmapRID());
        // A null paint draws the top layer with normal blending, not clipped by the mask's SRC_IN.
        canvas.drawBitmap(layerBitmap, 0, 0, null);
        if (baseBitmap != null) {
            rouletteSlice.setSliceBitmap(baseBitmap);
        } else {
            rouletteSlice.setSliceBitmap(null);
        }
    }

    /**
     * Downloads the icons of custom image slices that are not cached yet.
     */
    void loadCustomSliceIconsInBackground() {

        Bitmap bitmap;
        // Only image slices are handled, and only icons that are not cached yet are downloaded, so
        // repeated calls fetch just what is missing. A malformed URL skips that slice, which then
        // renders without an icon.
        for (RouletteSliceView rouletteSliceView : config.slices) {
            if (rouletteSliceView instanceof RouletteImageSlice) {

                final RouletteImageSlice rouletteImageSlice = (RouletteImageSlice) rouletteSliceView;
                URL url;
                try {
                    url = new URL(rouletteImageSlice.getPathToIcon());
                    bitmap = ThreadGuard.getCachedBitmap(main, url);
                    Drawable asyncTaskUrlCheck = bitmap == null ? null : new BitmapDrawable(bitmap);
                    if (asyncTaskUrlCheck == null) {
                        ThreadGuard.downloadBitmap(main, url);
                    }
                } catch (MalformedURLException mue) {
                    mue.getMessage();
                }
            }
        }
    }

    /**
     * Builds the wheel bitmap from the slices and shows the roulette.
     */
    void startRoulette() {
        // The start runnable is posted, so the dialog may already be hidden when it runs; in that
        // case nothing is built.
        if (!isShown()) {
            return;
        }
        generateRouletteBitmaps(rouletteRewardPermutation);

        RouletteView rouletteView = this.rouletteView;
        O7RouletteView o7Roulette = rouletteView.o7Roulette;
        // This is the config set in showInternal, whose slices list is the reordered
        // rouletteRewardPermutation.
        RouletteConfig config = rouletteView.config;
        o7Roulette.config = config;
        o7Roulette.slices = config.slices;

        List rouletteSlices = o7Roulette.slices;
        FelisErrorReporting.reportBreadcrumb("O7RouletteView", "init() rouletteSlicesList not null and not empty = {}"
                + (rouletteSlices != null && !rouletteSlices.isEmpty()));

        // permutateList has already rejected an empty list, so the divisor is at least one; for
        // example 8 slices give 45 degrees each.
        o7Roulette.degreesPerSlice = 360.0f / o7Roulette.slices.size();
        // With no wheel resource the view's existing base bitmap is used; the copy below needs
        // some base bitmap to be present.
        if (config.wheelResId > 0) {
            o7Roulette.baseBitmap = BitmapFactory.decodeResource(o7Roulette.getResources(), config.wheelResId);
        }
        o7Roulette.setOnTouchListener(new DispatchTouchListener(o7Roulette, 0));
        o7Roulette.spinLoop = new SpinRunnable(o7Roulette, 0);

        // draw all slices onto a copy of the wheel base
        Bitmap wheelBitmap = o7Roulette.baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        o7Roulette.baseBitmap = null;
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        O7RouletteView.HighlightType highlightType = o7Roulette.config.highlightType;
        if (highlightType == O7RouletteView.HighlightType.DARKEN_LIGHTEN
                || highlightType == O7RouletteView.HighlightType.DARKEN_LIGHTEN_WITH_CUSTOM_SLICE) {
            // MULTIPLY tints every slice by colorFilterColor; other highlight types draw slices
            // unfiltered.
            paint.setColorFilter(new PorterDuffColorFilter(o7Roulette.colorFilterColor, PorterDuff.Mode.MULTIPLY));
        }
        Canvas canvas = new Canvas(wheelBitmap);
        for (int index = 0; index < o7Roulette.slices.size(); index++) {
            Matrix matrix = new Matrix();
            Bitmap sliceBitmap = ((RouletteSliceView) o7Roulette.slices.get(index)).getSliceBitmap();
            ContinuationUtils.checkNotNull(sliceBitmap, "Slice is NULL! Index = " + index + ", slices list: " + o7Roulette.slices);
            // Centres the slice horizontally and puts its bottom edge on the wheel's centre.
            // Rotating about the bottom-centre point then fans the slices around the hub; for
            // example a 600×600 wheel and a 200×300 slice translate by (200, 0), and slice 1 of 8
            // turns by 45 degrees.
            float translateX = (wheelBitmap.getWidth() - sliceBitmap.getWidth()) / 2.0f;
            float translateY = wheelBitmap.getHeight() / 2.0f - sliceBitmap.getHeight();
            matrix.preRotate(o7Roulette.degreesPerSlice * index, sliceBitmap.getWidth() / 2.0f, sliceBitmap.getHeight());
            matrix.postTranslate(translateX, translateY);
            canvas.drawBitmap(sliceBitmap, matrix, paint);
        }
        o7Roulette.middleBitmap = wheelBitmap;

        if (!o7Roulette.isInEditMode() && o7Roulette.playSoundOnSliceChange != -1) {
            // SoundPool with up to 3 streams on stream type 3, which is AudioManager.STREAM_MUSIC;
            // the slice-change sound loads with priority 1.
            o7Roulette.soundId = (o7Roulette.soundPool = new SoundPool(3, 3, 0))
                    .load(o7Roulette.getContext(), o7Roulette.playSoundOnSliceChange, 1);
        }
        // startWhenReady is set before the surface is prepared, which is done while holding the
        // view's lock; a surface created later is prepared by surfaceCreated.
        o7Roulette.startWhenReady = true;
        synchronized (o7Roulette.lock) {
            o7Roulette.prepareSurface();
        }

        // The view was inflated invisible and is revealed only once the wheel bitmap exists; the
        // app's main surface is hidden behind it until hideInternal restores it.
        rouletteView.setVisibility(View.VISIBLE);
        TalkingGingerApplication.surfaceView.setVisibility(View.GONE);
    }

    void detachRouletteView() {
        // After this, rouletteView is null, so onEvent and onBannerHeightChange do nothing until
        // the next showInternal.
        softViewPlaceholder.removeView(rouletteView);
        rouletteView = null;
    }

    @Override
    public void hideInternal() {

        stateManager.transitionTo(null, null, null);

        // Cancels a start that is still pending, so startRoulette does not run against a view
        // being torn down.
        rouletteView.removeCallbacks(startRunnable);

        rouletteView.getO7Roulette().getHolder().addCallback(new RouletteSurfaceCallback(this, 1));

        // set spin in progress
        rouletteView.spinInProgress = true;

        // dismiss popup in roulette view that was opened
        PopupWinView popupWin = rouletteView.popupWin;
        // MediaPlayer keeps native resources until release, so each player is released before its
        // reference is dropped.
        if (popupWin != null) {
            MediaPlayer winPlayer = popupWin.mediaPlayer;
            if (winPlayer != null) {
                winPlayer.release();
                popupWin.mediaPlayer = null;
            }
            popupWin.setVisibility(View.GONE);
            rouletteView.removeView(rouletteView.popupWin);
            rouletteView.popupWin = null;
        }
        PopupLoseView popupLose = rouletteView.popupLose;
        if (popupLose != null) {
            MediaPlayer losePlayer = popupLose.mediaPlayer;
            if (losePlayer != null) {
                losePlayer.release();
                popupLose.mediaPlayer = null;
            }
            popupLose.setVisibility(View.GONE);
            rouletteView.removeView(rouletteView.popupLose);
            rouletteView.popupLose = null;
        }

        // disable shadow and middle shine

        rouletteView.shadowImage.setImageDrawable(null);
        // The drawables and references are cleared so the view no longer holds these images.
        rouletteView.shadowImage = null;
        rouletteView.middleShineImage.setImageDrawable(null);
        rouletteView.middleShineImage = null;
        rouletteView.layerTopImage.setImageDrawable(null);
        rouletteView.layerTopImage = null;

        rouletteView.backgroundImage.setImageDrawable(null);
        rouletteView.backgroundImage = null;

        if (rouletteView.mediaPlayer != null) {
            rouletteView.mediaPlayer.release();
            rouletteView.mediaPlayer = null;
        }

        // Removing the slices gives them a null parent again, which lets showInternal's getParent
        // check add them to the next inflated view.
        rouletteView.slicesContainer.removeAllViews();
        rouletteView.slicesContainer = null;

        TalkingGingerApplication.instance.getUiHandler().post(new TaskRunnable(rouletteView, 3));

        // Restores the surface that startRoulette hid.
        TalkingGingerApplication.surfaceView.setVisibility(View.VISIBLE);

        // Matches the registration in showInternal, so events with ID -7 stop reaching this helper
        // once it is hidden.
        main.getEventBus().removeListener(-7, this);

    }

    @Override
    public void showInternal() {
        // Works on a copy of config.slices, which then replaces the config's list.
        rouletteRewardPermutation = new LinkedList<>(config.slices);
        permutateCurrencySlices();
        permutateList(rouletteRewardPermutation);
        config.slices = rouletteRewardPermutation;

        // Inflated without a parent; it is attached to the placeholder further down.
        rouletteView = (RouletteView) View.inflate(softViewPlaceholder.getContext(), 2131624216, null);

        rouletteView.setVisibility(View.INVISIBLE);

        // init roulette view
        rouletteView.stateManager = stateManager;
        rouletteView.config = config;
        rouletteView.spinInProgress = false;
        rouletteView.setMotionEventSplittingEnabled(false);
        rouletteView.o7Roulette.setPlaySoundOnSliceChange(config.playSoundOnSliceChange);
        rouletteView.o7Roulette.setOnSpinStarted(rouletteView);
        rouletteView.o7Roulette.setOnSpinStopped(rouletteView);
        // Caps a spin at 15,000 ms, that is 15 seconds.
        rouletteView.o7Roulette.setMaxSpinningTime(15000L);
        Bitmap surfaceBackground = BitmapFactory.decodeResource(rouletteView.getResources(),
                config.surfaceBackgroundResId, BitmapOptionsFactory.create());
        rouletteView.o7Roulette.setSurfaceBackground(surfaceBackground);
        rouletteView.shadowImage.setImageResource(config.shadowResId);
        rouletteView.middleShineImage.setImageResource(config.middleShineResId);
        switch (config.pointerDirection) {
            case UP:
                rouletteView.shadowImage.setPadding(0, 0, 0, 0);
                rouletteView.middleShineImage.setPadding(0, 0, 0, 0);
                break;
            case DOWN:
                rouletteView.shadowImage.setPadding(0, 0, 0, 0);
                rouletteView.middleShineImage.setPadding(0, 0, 0, 0);
                break;
            case LEFT:
                rouletteView.shadowImage.setPadding(0, 0, 0, 0);
                rouletteView.middleShineImage.setPadding(0, 0, 0, 0);
                break;
            case RIGHT:
                rouletteView.shadowImage.setPadding(0, 0, 0, 0);
                rouletteView.middleShineImage.setPadding(0, 0, 0, 0);
                break;
            default:
                break;
        }
        rouletteView.backgroundImage = (ImageView) rouletteView.findViewById(2131428350);
        rouletteView.backgroundImage.setOnTouchListener(new RouletteClickListener(rouletteView, stateManager));
        if (!rouletteView.isInEditMode()) {
            // MediaPlayer.create returns null when it fails, which is why hideInternal checks the
            // player for null before releasing it.
            rouletteView.mediaPlayer = MediaPlayer.create(rouletteView.getContext(), config.soundResId);
        }
        rouletteView.spinLocked = false;

        // add slices

        for (RouletteSliceView rouletteSliceView : rouletteRewardPermutation) {
            // A view that already has a parent would make addView throw, so slices still attached
            // elsewhere are skipped.
            if (rouletteSliceView.getParent() == null) {
                rouletteView.slicesContainer.addView(rouletteSliceView);
            }
        }

        stateManager.transitionTo(null, rouletteState, RouletteAction.START);

        // The view is attached before startRunnable is posted, and startRoulette checks isShown
        // before drawing.
        softViewPlaceholder.addView(rouletteView);

        main.getEventBus().addListener(-7, this);

        // A pending stopRunnable would run detachRouletteView and remove the view just added, so
        // it is cancelled before the start is posted.
        rouletteView.removeCallbacks(stopRunnable);

        rouletteView.post(startRunnable);
    }

    /**
     * Permutates slices list; Shuffles all visible slices and puts the first SliceEmpty at
     * evenly spread empty positions.
     *
     * @param resultList      list of result slices
     */
    private void permutateList(LinkedList<RouletteSliceView> resultList ) {

        ContinuationUtils.checkNotNull(resultList, ThreadGuard.failureMessage());
        ContinuationUtils.checkWithMessage(ThreadGuard.failureMessage(), !resultList.isEmpty());

        // Non-empty slices go into the deck and are handed out by draw(). Every empty slice
        // collapses to the first one found, which is reused at each empty position, so the result
        // keeps the original size.
        RandomDeck allSlices = new RandomDeck(0);
        RouletteSliceView emptySlice = null;
        int noOfEmptySlices = 0;
        for (RouletteSliceView sliceView : resultList) {
            if (sliceView instanceof RouletteSliceEmpty) {
                noOfEmptySlices++;
                if (emptySlice == null) {
                    emptySlice = sliceView;
                }
            } else {
                allSlices.add(sliceView);
            }
        }

        final int size = resultList.size();

        // Spreads the empties evenly by angle. Example: 8 slices with 2 empty give 45 degrees per
        // slot and 180 per empty, starting at 0; slots 0 and 4 become empty and the other 6 come
        // from the deck, giving E,D,D,D,E,D,D,D.
        double degreesPerSlice = FULL_DEGREES_DOUBLE / size;
        double degreesPerEmptySlice = 0;

        // With no empty slices this stays at 360, which i * degreesPerSlice never reaches, so
        // every slot is drawn from the deck.
        double currentDegree = FULL_DEGREES_DOUBLE;

        if (noOfEmptySlices > 0) {
            currentDegree = 0;
            degreesPerEmptySlice = FULL_DEGREES_DOUBLE / noOfEmptySlices;
        }
        // The list is refilled in place. showInternal passes a copy of config.slices.
        resultList.clear();

        RouletteSliceView[] builtList = new RouletteSliceView[size];

        for (int i = 0; i < size; ++i) {
            // A slot becomes empty once its angle reaches the next empty threshold, which then
            // advances by one empty spacing.
            if (i * degreesPerSlice >= currentDegree) {
                resultList.add(emptySlice);
                builtList[i] = emptySlice;
                currentDegree += degreesPerEmptySlice;
            } else {
                resultList.add((RouletteSliceView) allSlices.draw());
                builtList[i] = resultList.getLast();
            }
        }
    }

    public void close() {
        main.checkAndCloseSoftView(SOFT_VIEW_ID);
    }

    @Override
    public boolean onBackPressedInternal() {
        // Always consumes the back press; what BACK does is left to the state machine.
        stateManager.fireAction(RouletteAction.BACK);
        return true;
    }

    @Override
    public boolean canShowInternal() {
        // True only with a config holding at least one slice while the dialog is not already
        // shown; updateGridData clears the slices after a failed parse, which blocks showing.
        return (config != null && config.slices != null && !config.slices.isEmpty()
                && !(isShown()));
    }

    public void addReadyAddOn(AddOn addOn) {
        readyAddOnsSet.add(addOn);
    }

    @Override
    public void onBannerHeightChange(int newHeight) {
        if (rouletteView != null) {
            // Top margin = banner height + the safe area's top inset; for example 50 + 24 = 74.
            int val = newHeight + ActivityComponents.getController(TalkingGingerApplication.activity).getSafeArea().getValue().top;
            ResultKt.setTopMargin(val, rouletteView.backgroundImage);
        }
    }

    @Override
    public void cancelInternal() {
        stateManager.fireAction(RouletteAction.CLOSE);
    }

    public boolean shouldShowWheelOnStartup() {
        final long currentTimeMillis = System.currentTimeMillis();
        long timeToShowRoulette = 0l + ROULETTE_SHOW_AFTER_TIMEOUT;
        // A missing timestamp reads as -1, so -1 + 64,800,000 is below any current clock value and
        // the wheel shows on first launch.
        long time = main.getSharedPreferences("prefs_wheel", 0).getLong("rouletteLastSpinTime", -1);
        // True once more than 18 hours have passed since the last spin.
        return (time + timeToShowRoulette < currentTimeMillis);
    }

    @Override
    public void onEvent(int eventId, Object data) {
        if (eventId == -7) {
            if (rouletteView != null) {
                // While a spin is locked, event -7 closes the roulette; otherwise it is ignored.
                if (rouletteView.spinLocked) {
                    stateManager.fireAction(RouletteAction.CLOSE);
                }
            }
        } else {
            // Only event -7 is registered in showInternal, so any other ID is rejected.
            throw new IllegalArgumentException("Unknown eventId = " + eventId);
        }
    }

    public RouletteConfig getConfig() {
        return config;
    }

    public RouletteView getRouletteView() {
        return rouletteView;
    }

    public RouletteSpinListener getOnSpinStopped() {
        return onSpinStopped;
    }

    public StateMachine getStateManager() {
        return stateManager;
    }

    public void setConfig(RouletteConfig config) {
        FelisErrorReporting.reportBreadcrumb(TAG, "roulette config set");
        this.config = config;
    }

    public void setOnSpinStopped(RouletteSpinListener onSpinStopped) {
        this.onSpinStopped = onSpinStopped;
    }

    /**
     * Affects slices created by later updateGridData calls; existing slices are kept.
     */
    public void setCustomRouletteFactory(RouletteSliceFactory rouletteFactory) {
        this.rouletteSliceFactory = rouletteFactory;
    }
}
