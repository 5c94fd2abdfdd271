/*
 * Runs one small job chosen by the integer mode, and each mode casts target to the single type it
 * expects before acting on it. The jobs include an ad viewability script, roulette teardown, a
 * network check, toothbrush scene transitions, promo image and action-button setup, and a
 * reference-queue drain. Others cover screen orientation and system UI flags, a repeating
 * visibility poll, stored crash-session delivery and ad-engine view commands. Most modes act once
 * and return. Mode 17 reposts itself every 500 ms, and mode 12 blocks until its thread is
 * interrupted.
 */
package app.tasks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import ginger.scene.GingerFurPokeAction;
import app.ads.ToggleHolder;
import app.toothbrush.ToothbrushAnimation;
import app.news.ButtonConfig;
import app.news.ButtonType;
import content.PromoContent;
import content.PromoTask;
import handler.AnimatedDrawable;
import app.model.RequestManager;
import app.network.NetworkCheck;
import p5.WebPlayerHost;
import media.cache.PromoImageHandler;
import app.ui2.AnimationAttachListener;
import app.ui2.DelayedTask;
import app.ui2.GestureHost;
import app.ui2.ImageLoadTask;
import resources.ReferenceItem;
import scene.SceneManager;
import scheduling.Scheduler;
import screen.OrientationTask;
import screen.UiVisibilityTask;
import L5.ScriptArg;
import app.ginger.scene.GingerState;
import app.ginger.scene.ScreenTask;
import app.ginger.scene.ToothbrushStateMachine;
import app.ginger.scene.ToothbrushTimerState;
import tracking.TaskTracker;
import transform.PivotTask;
import visibility.VisibilityChecker;

import com.bugsnag.android.B0_2;
import com.bugsnag.android.I_2;
import com.bugsnag.android.S0_2;
import com.bugsnag.android.T0_2;
import com.bugsnag.android.W0_2;
import com.bugsnag.android.X0_2;
import com.bugsnag.android.r0_2;
import com.bugsnag.android.ReceiverUtils;
import com.bugsnag.android.z1_2;
import com.ixtenix.felis.errorreporting.FelisErrorReporting;
import com.ixtenix.talkingfriends.view.roulette.popup.PopupLoseView;
import com.ixtenix.talkingfriends.view.roulette.view.O7RouletteView;
import com.ixtenix.talkingfriends.view.roulette.view.RouletteView;
import com.ixtenix.talkingginger.TalkingGingerApplication;
import com.ixtenix.talkingginger.gamelogic.MainState$GingerFur;
import com.zk.adengine.lk_command.ActionCommand;
import com.zk.adengine.lk_command.PropertyCommand;
import com.zk.adengine.lk_command.ShowCommand;
import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_interfaces.SdkListener;
import com.zk.adengine.lk_sdk.interfaces.ViewInterface;
import com.zk.adengine.lk_sdkwrapper.ImageLoader;
import com.zk.adengine.lk_sdkwrapper.SdkWrapper;
import com.zk.adengine.lk_unlock.UnlockIntentTask;
import com.zk.adengine.lk_unlock.UnlockTask;
import com.zk.adengine.lk_view.ViewBridge;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Set;

/**
 * Runs one of several small tasks on its target, chosen by {@code mode}.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the switch branch and is final, so one instance always runs the same job. Values 29
     * and above, and negative values, reach the default branch.
     */
    public final int mode;
    /**
     * Receiver of the job. Its runtime type must match what the chosen mode casts it to, or run
     * throws ClassCastException.
     */
    public Object target;

    /**
     * Every branch ends with break or return, so no case falls through into the next one.
     */
    @Override
    public final void run() {
        // Shared by mode 0, which stores ad event data here, and mode 24, which stores an
        // evaluated expression result here.
        String param;
        switch (this.mode) {
            case 0:
                AdSession session = (AdSession) this.target;
                // Event data for the ad currently playing. It is concatenated into the script
                // below as a bare argument, not as a quoted string.
                param = session.buildEventData(session.currentAd, null);
                WebPlayerHost bridge = session.bridge;
                String script = "playerInstance.".concat("trigger('adViewableImpression', " + param + ");");
                ScriptArg[] callbacks = new ScriptArg[0];
                bridge.scriptRunner.evaluate(script, true, callbacks);
                break;
            case 1:
                PopupLoseView popupLoseView = (PopupLoseView) this.target;
                // Sizes the text to its background image's intrinsic width before the popup is
                // made visible, so the first visible layout already uses that width.
                popupLoseView.getPopupText().getLayoutParams().width = popupLoseView.getPopupText().getBackground().getIntrinsicWidth();
                popupLoseView.getPopupText().requestLayout();
                popupLoseView.setVisibility(View.VISIBLE);
                break;
            case 2:
                ((ToggleHolder) this.target).busy = false;
                break;
            case 3:
                RouletteView rouletteView = (RouletteView) this.target;
                rouletteView.o7Roulette.setVisibility(View.GONE);
                O7RouletteView o7RouletteView = rouletteView.o7Roulette;
                // Resets the drawing flags and drops every bitmap and the listener in one block
                // under the view's lock. Other code synchronizing on that lock then sees either
                // none or all of these changes.
                synchronized (o7RouletteView.lock) {
                    o7RouletteView.drawEnabled = true;
                    o7RouletteView.spinning = false;
                    o7RouletteView.slices = null;
                    o7RouletteView.middleBitmap = null;
                    o7RouletteView.arrowBitmap = null;
                    o7RouletteView.frameBitmap = null;
                    o7RouletteView.centerBitmap = null;
                    o7RouletteView.highlightBitmap = null;
                    o7RouletteView.listener = null;
                }
                FelisErrorReporting.reportBreadcrumb("O7RouletteView", "destroy() set rouletteSlicesList to null");
                Thread thread = o7RouletteView.spinThread;
                // The spin thread is interrupted rather than joined, so teardown returns at once.
                // Nulling the field makes a second teardown skip it.
                if (thread != null) {
                    thread.interrupt();
                    o7RouletteView.spinThread = null;
                }
                SoundPool soundPool = o7RouletteView.soundPool;
                // Released and then nulled, so running this mode a second time does not release
                // the pool again.
                if (soundPool != null) {
                    soundPool.release();
                    o7RouletteView.soundPool = null;
                    break;
                }
                break;
            case 4:
                // Reports whether an active network is available. The finally block finishes the
                // tracker for the current scheduler key on every outcome, including a Throwable
                // from the check itself.
                Context context = (Context) this.target;
                try {
                    NetworkCheck networkCheck = new NetworkCheck();
                    networkCheck.context = context;
                    // Stays false when the service is missing, there is no active network, the
                    // network is unavailable, or the lookup throws.
                    boolean z = false;
                    try {
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                        if (connectivityManager != null) {
                            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                                z = true;
                            }
                        }
                    } catch (Exception unused) {
                    }
                    networkCheck.onResult(z);
                } catch (Throwable th) {
                    Context appContext = TalkingGingerApplication.appContext;
                } finally {
                    TaskTracker.forKey(Scheduler.currentKey()).finish();
                }
                return;
            case 5:
                // Restores normal fur. Only if the state is still active and its fur is ready does
                // it transition to the toothbrush state, passing a boxed 102 when playTransition
                // is set and null otherwise.
                GingerState gingerState = (GingerState) ((GingerFurPokeAction) this.target).owner;
                gingerState.setFur(MainState$GingerFur.NORMAL);
                if (gingerState.active && gingerState.furReady) {
                    gingerState.main.getStateManager().transition(gingerState.playTransition ? 102 : null, gingerState.main.getToothbrushState());
                    return;
                }
                return;
            case 6:
                // Same steps as mode 5, repeated under a separate mode number.
                GingerState gingerState2 = (GingerState) ((GingerFurPokeAction) this.target).owner;
                gingerState2.setFur(MainState$GingerFur.NORMAL);
                if (gingerState2.active && gingerState2.furReady) {
                    gingerState2.main.getStateManager().transition(gingerState2.playTransition ? 102 : null, gingerState2.main.getToothbrushState());
                    return;
                }
                return;
            case 7:
                ((AnimatedDrawable) this.target).invalidateSelf();
                return;
            case 8:
                // Returns to the main state only while the state machine is still active, so a run
                // that arrives after leaving it does nothing.
                ToothbrushStateMachine toothbrushStateMachine = (ToothbrushStateMachine) ((GingerFurPokeAction) this.target).owner;
                if (toothbrushStateMachine.active) {
                    toothbrushStateMachine.main.getStateManager().transition(null, toothbrushStateMachine.main.getMainState());
                    return;
                }
                return;
            case 9:
                // Navigates with 301 only while the timer state is active.
                ToothbrushTimerState toothbrushTimerState = ((ToothbrushAnimation) this.target).owner;
                if (toothbrushTimerState.active) {
                    toothbrushTimerState.main.getStateManager().navigate(301);
                    return;
                }
                return;
            case 10:
                // Starts a new mode-0 animation for the owner only while it is active, so a run
                // after the state has ended starts nothing.
                ToothbrushTimerState toothbrushTimerState2 = ((ToothbrushAnimation) this.target).owner;
                if (toothbrushTimerState2.active) {
                    new ToothbrushAnimation(toothbrushTimerState2, 0).play();
                    return;
                }
                return;
            case 11:
                // Finishes showing a loaded promo image. With no bitmap in slot 0 it shows a
                // placeholder. Otherwise it displays the image and, for non-preview loads, sets up
                // the overlay, the action button, auto-close and the ready callback, in that
                // order.
                ImageLoadTask imageLoadTask = (ImageLoadTask) this.target;
                GestureHost gestureHost = (GestureHost) imageLoadTask.host;
                Bitmap bitmap = gestureHost.images[0];
                if (bitmap != null) {
                    // Panoramic scaling applies only to full, non-preview loads; previews and
                    // plain images are shown unscaled.
                    if (!imageLoadTask.preview && gestureHost.panoramic) {
                        ImageView imageView = (ImageView) imageLoadTask.imageView;
                        imageView.setTag("panoramic");
                        // Lets the image, which is wider than the view, draw past the container's
                        // bounds.
                        gestureHost.container.setClipChildren(false);
                        int height = imageView.getHeight();
                        int width = imageView.getWidth();
                        // Keeps the bitmap's aspect ratio at the view's height. A 2000x500 bitmap
                        // in a 1080x600 view gives width2 = 600 * 4 = 2400 and panoramaOffset =
                        // |2400 - 1080| / 2 = 660.
                        int width2 = (int) (height * ((float) bitmap.getWidth() / bitmap.getHeight()));
                        gestureHost.panoramaOffset = Math.abs(width2 - width) / 2.0f;
                        // Any Throwable from scaling or showing is swallowed, leaving the view
                        // without this image.
                        try {
                            gestureHost.showImage(imageView, Bitmap.createScaledBitmap(bitmap, width2, height, true));
                        } catch (Throwable unused2) {
                        }
                    } else {
                        gestureHost.showImage((ImageView) imageLoadTask.imageView, bitmap);
                    }
                    if (!imageLoadTask.preview) {
                        GestureHost gestureHost2 = (GestureHost) imageLoadTask.host;
                        PromoImageHandler promoImageHandler = gestureHost2.content.overlayImage;
                        if (promoImageHandler != null) {
                            ImageView imageView2 = gestureHost2.overlayView;
                            Looper mainLooper = Looper.getMainLooper();
                            Handler handler = new Handler(mainLooper);
                            // A finished overlay is shown immediately. Otherwise a DelayedTask
                            // holding the handler and overlay view is posted to the main looper to
                            // run after 500 ms.
                            if (promoImageHandler.done) {
                                gestureHost2.showOverlay(imageView2, promoImageHandler, true);
                            } else {
                                handler.postDelayed(new DelayedTask(gestureHost2, promoImageHandler, handler, imageView2, true), 500L);
                            }
                        }
                        GestureHost gestureHost4 = (GestureHost) imageLoadTask.host;
                        // The action button is themed, scaled and pulsed only for non-panoramic
                        // content.
                        if (!gestureHost4.panoramic) {
                            PromoContent promoContent = gestureHost4.content;
                            int ordinal = promoContent.buttonConfig.type.ordinal();
                            // Theme and text colour of the action button, by button type.
                            int colorRes = 2131099710;
                            int themeRes;
                            // Ordinal 5 and any ordinal above 17 take the default theme and the
                            // initial colour. Ordinal 6 sets only a theme and keeps the initial
                            // colour. Ordinal 17 sets a colour but marks no theme with -1.
                            switch (ordinal) {
                                case 0:
                                    themeRes = 2132083849;
                                    colorRes = 2131099711;
                                    break;
                                case 1:
                                    themeRes = 2132083155;
                                    colorRes = 2131099707;
                                    break;
                                case 2:
                                    themeRes = 2132083023;
                                    colorRes = 2131099704;
                                    break;
                                case 3:
                                    themeRes = 2132083181;
                                    colorRes = 2131099709;
                                    break;
                                case 4:
                                    themeRes = 2132083022;
                                    colorRes = 2131099703;
                                    break;
                                case 6:
                                    themeRes = 2132083158;
                                    break;
                                case 7:
                                    themeRes = 2132083232;
                                    colorRes = 2131100206;
                                    break;
                                case 8:
                                    themeRes = 2132082927;
                                    colorRes = 2131100206;
                                    break;
                                case 9:
                                    themeRes = 2132083230;
                                    colorRes = 2131100206;
                                    break;
                                case 10:
                                    themeRes = 2132083154;
                                    colorRes = 2131100206;
                                    break;
                                case 11:
                                    themeRes = 2132083024;
                                    colorRes = 2131099705;
                                    break;
                                case 12:
                                    themeRes = 2132082925;
                                    colorRes = 2131099700;
                                    break;
                                case 13:
                                    themeRes = 2132082934;
                                    colorRes = 2131099701;
                                    break;
                                case 14:
                                    themeRes = 2132082937;
                                    colorRes = 2131099702;
                                    break;
                                case 15:
                                    themeRes = 2132082702;
                                    colorRes = 2131100206;
                                    break;
                                case 16:
                                    themeRes = 2132083153;
                                    colorRes = 2131099706;
                                    break;
                                case 17:
                                    colorRes = 2131099708;
                                    themeRes = -1;
                                    break;
                                default:
                                    themeRes = 2132083233;
                                    break;
                            }
                            ButtonConfig buttonConfig = promoContent.buttonConfig;
                            String buttonText = buttonConfig.text;
                            Context activity = gestureHost4.activity;
                            ContextThemeWrapper wrapper = new ContextThemeWrapper(activity, themeRes);
                            // Text and a themed background are applied only with a real theme and
                            // non-empty text. Otherwise the background is removed and the button's
                            // text is left unchanged.
                            if (themeRes != -1 && buttonText != null && !buttonText.isEmpty()) {
                                gestureHost4.actionButton.setText(buttonText);
                                // Without an activity, the text is set but the colour and
                                // background stay as they were.
                                if (activity != null) {
                                    gestureHost4.actionButton.setTextColor(ContextCompat.getColor(activity, colorRes));
                                    VectorDrawableCompat buttonBackground = VectorDrawableCompat.create(activity.getResources(),
                                            2131230864, wrapper.getTheme());
                                    gestureHost4.actionButton.setBackground(buttonBackground);
                                }
                            } else {
                                gestureHost4.actionButton.setBackground(null);
                            }
                            // Made visible for every type except NO_BUTTON. A ready cover image
                            // then makes it INVISIBLE again, which keeps its layout space.
                            if (buttonConfig.type != ButtonType.NO_BUTTON) {
                                gestureHost4.actionButton.setVisibility(View.VISIBLE);
                            }
                            PromoImageHandler coverImage = promoContent.coverImage;
                            if (coverImage != null && coverImage.isReady()) {
                                gestureHost4.actionButton.setVisibility(View.INVISIBLE);
                            }
                            float buttonScale = gestureHost4.buttonScale;
                            // Scales the button and its bottom margin by the same factor, so a
                            // scale of 0.8 turns a 50 px margin into 40.
                            if (buttonScale != 1.0f) {
                                gestureHost4.actionButton.setScaleX(buttonScale);
                                gestureHost4.actionButton.setScaleY(gestureHost4.buttonScale);
                                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) gestureHost4.actionButton.getLayoutParams();
                                layoutParams.bottomMargin = (int) (layoutParams.bottomMargin * gestureHost4.buttonScale);
                                gestureHost4.actionButton.setLayoutParams(layoutParams);
                            }
                            // Endless pulse of the action button.
                            View buttonView = gestureHost4.actionButton;
                            // Reads the scale after any rescaling above, so the pulse swings from
                            // that base up 15% and back, for example 0.8 to 0.92 to 0.8.
                            float scaleX = buttonView.getScaleX();
                            float scaleY = buttonView.getScaleY();
                            AnimatorSet pulse = new AnimatorSet();
                            ObjectAnimator pulseX = ObjectAnimator.ofFloat(buttonView, "scaleX",
                                    new float[]{scaleX, scaleX * 1.15f, scaleX});
                            // Each cycle lasts 1500 ms, and the Y animator uses the same timing so
                            // both axes stay in step.
                            pulseX.setRepeatCount(-1);
                            pulseX.setDuration(1500L);
                            ObjectAnimator pulseY = ObjectAnimator.ofFloat(buttonView, "scaleY",
                                    new float[]{scaleY, 1.15f * scaleY, scaleY});
                            pulseY.setRepeatCount(-1);
                            pulseY.setDuration(1500L);
                            pulse.playTogether(pulseX, pulseY);
                            pulse.setStartDelay(400);
                            View buttonView2 = gestureHost4.actionButton;
                            // The attach listener receives the animator set. Adding a listener
                            // only reports later attaches, so it is called directly when the
                            // button is already attached.
                            AnimationAttachListener attachListener = new AnimationAttachListener(pulse);
                            buttonView2.addOnAttachStateChangeListener(attachListener);
                            if (buttonView2.isAttachedToWindow()) {
                                attachListener.onViewAttachedToWindow(buttonView2);
                            }
                        }
                    }
                    if (!imageLoadTask.preview) {
                        GestureHost gestureHost3 = (GestureHost) imageLoadTask.host;
                        // Auto-close is posted to the main looper as a mode-4 PromoTask rather
                        // than run inline, so it runs after the current work finishes.
                        if (gestureHost3.autoClose) {
                            Looper mainLooper2 = Looper.getMainLooper();
                            new Handler(mainLooper2).post(new PromoTask(4, gestureHost3, gestureHost3));
                        }
                    }
                    // The host is told the image is ready only after the overlay, button and
                    // auto-close steps above have run.
                    if (!imageLoadTask.preview) {
                        ((GestureHost) imageLoadTask.host).onImageReady();
                        return;
                    }
                    return;
                }
                // No bitmap was loaded, so the placeholder is shown in the same image view, with
                // the preview flag passed along.
                gestureHost.showPlaceholder((ImageView) imageLoadTask.imageView, imageLoadTask.preview);
                return;
            case 12:
                // remove() blocks until a reference is enqueued, and each one is passed to
                // release. Only an interrupt ends the loop, and the interrupt status is set again
                // before returning so the thread still reports it.
                RequestManager requestManager = (RequestManager) this.target;
                // Drains the reference queue for as long as the thread lives.
                while (true) {
                    try {
                        while (true) {
                            requestManager.release((ReferenceItem) ((ReferenceQueue) requestManager.queue).remove());
                        }
                    } catch (InterruptedException unused3) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 13:
                OrientationTask orientationTask = (OrientationTask) this.target;
                orientationTask.activity.setRequestedOrientation(orientationTask.orientation);
                return;
            case 14:
                UiVisibilityTask uiVisibilityTask = (UiVisibilityTask) this.target;
                // Applies the flag value 5638 only in immersive mode; otherwise the decor view is
                // left unchanged.
                if (uiVisibilityTask.immersive) {
                    uiVisibilityTask.decorView.setSystemUiVisibility(5638);
                    return;
                }
                return;
            case 15:
                ScreenTask screenTask = (ScreenTask) this.target;
                SceneManager sceneManager = screenTask.manager;
                // Navigates with -3 only if the scene manager is still on the state captured in
                // the task, so a run after another navigation does nothing.
                if (sceneManager.current == screenTask.state) {
                    sceneManager.navigate(-3);
                    return;
                }
                return;
            case 16:
                PivotTask pivotTask = (PivotTask) this.target;
                View view = pivotTask.view;
                // Places the pivot at the horizontal centre of the bottom edge. A view that has
                // not been laid out has size 0, which gives a pivot of (0, 0).
                view.setPivotX(view.getWidth() / 2.0f);
                View view2 = pivotTask.view;
                view2.setPivotY(view2.getHeight());
                return;
            case 17:
                // One step of a visibility poll: it computes whether the view counts as visible,
                // reports changes, and reschedules itself.
                VisibilityChecker visibilityChecker = (VisibilityChecker) this.target;
                View view3 = visibilityChecker.view;
                Context context3 = view3.getContext();
                boolean z2 = false;
                // Only a shown view whose context is an Activity can count as visible; in every
                // other case the result stays false.
                if (view3.isShown() && (context3 instanceof Activity)) {
                    WindowManager windowManager = ((Activity) context3).getWindowManager();
                    if (windowManager != null) {
                        Display defaultDisplay = windowManager.getDefaultDisplay();
                        Point point = new Point();
                        defaultDisplay.getSize(point);
                        Rect rect = new Rect(0, 0, point.x, point.y);
                        Rect rect2 = new Rect();
                        // With the 49% rule, a 200x100 view needs 9800 px² on screen. A visible
                        // part of 200x50 = 10000 passes, while 200x40 = 8000 fails.
                        view3.getGlobalVisibleRect(rect2, new Point());
                        // Visible when at least 49% of the view is on screen.
                        if (rect2.intersect(rect) && ((rect2.right - rect2.left) * (rect2.bottom - rect2.top)) >= (view3.getWidth() * view3.getHeight()) * 0.49f) {
                            z2 = true;
                        }
                    }
                }
                Boolean bool = visibilityChecker.lastVisible;
                // The callback fires on the first check, when lastVisible is null, and after that
                // only when the result changes.
                if (bool == null || z2 != bool.booleanValue()) {
                    visibilityChecker.onVisibilityChanged(z2);
                    visibilityChecker.lastVisible = Boolean.valueOf(z2);
                }
                visibilityChecker.lastVisible = Boolean.valueOf(z2);
                // Reposts this same runnable every 500 ms, so polling continues until its
                // callbacks are removed from the handler.
                visibilityChecker.handler.postDelayed(this, 500L);
                return;
            case 18:
                be.g._access$updateChoreographerAndPostFrameCallback((kotlinx.coroutines.CancellableContinuationImpl) this.target);
                return;
            case 19:
                c2.g pager = (c2.g) this.target;
                pager.setScrollState(0);
                pager.y();
                return;
            case 20:
                com.bugsnag.android.o client = (com.bugsnag.android.o) this.target;
                client.r_2.k();
                z1_2 receiver = client.p;
                // Registers the receiver only when its c map has entries, adding each key as an
                // intent action.
                if (!receiver.c.isEmpty()) {
                    IntentFilter intentFilter = new IntentFilter();
                    for (String action : (Set<String>) receiver.c.keySet()) {
                        intentFilter.addAction(action);
                    }
                    ReceiverUtils.registerReceiverSafe(client.i_3, receiver, intentFilter, client.q);
                }
                return;
            case 21:
                X0_2 sessionTracker = (X0_2) this.target;
                I0.e_2 storeProvider = sessionTracker.h_2;
                // Tries each stored session file in turn. Ordinal 0 deletes the file as sent, and
                // 1 keeps it for later unless it is over 60 days old. Ordinal 2 deletes it as
                // invalid, and any other ordinal leaves the file untouched.
                for (File file : (ArrayList<File>) ((W0_2) storeProvider.get()).d()) {
                    B0_2 logger = sessionTracker.k;
                    logger.d("SessionTracker#flushStoredSession() - attempting delivery");
                    com.bugsnag.android.o sessionClient = sessionTracker.g;
                    S0_2 sessionPayload = new S0_2(file, sessionClient.v, logger, sessionTracker.e.a);
                    // When b() reports true, an app record built from the client's app data and
                    // config, plus the result of j.a(), are attached before delivery.
                    if (sessionPayload.b()) {
                        com.bugsnag.android.g appData = sessionClient.k;
                        String appId = appData.h_2;
                        H0.i config = appData.b;
                        I0.c configValue = config.l;
                        sessionPayload.i = new com.bugsnag.android.e_2(appId, appData.f, appData.k, appData.l, null, configValue, config.o, config.n);
                        sessionPayload.j = sessionClient.j.a();
                    }
                    I_2 deliveryResult = sessionTracker.a(sessionPayload);
                    r0_2 store = (W0_2) storeProvider.get();
                    int resultOrdinal = deliveryResult.ordinal();
                    if (resultOrdinal == 0) {
                        store.b(Collections.singletonList(file));
                        logger.d("Sent 1 new session to Bugsnag");
                    } else if (resultOrdinal == 1) {
                        Calendar calendar = Calendar.getInstance();
                        // Field 5 is Calendar.DATE, so this marks the moment 60 days ago. A file
                        // timestamped before that is discarded instead of being kept for another
                        // attempt.
                        calendar.add(5, -60);
                        if (T0_2.a(file) < calendar.getTimeInMillis()) {
                            long timestamp = T0_2.a(file);
                            logger.h("Discarding historical session (from {" + new Date(timestamp) + "}) after failed delivery");
                            store.b(Collections.singletonList(file));
                        } else {
                            store.a(Collections.singletonList(file));
                            logger.h("Leaving session payload for future delivery");
                        }
                    } else if (resultOrdinal == 2) {
                        logger.h("Deleting invalid session tracking payload");
                        store.b(Collections.singletonList(file));
                    }
                }
                return;
            case 22:
                com.bumptech.glide.h glideTarget = (com.bumptech.glide.h) this.target;
                glideTarget.e.f(glideTarget);
                return;
            case 23:
                PropertyCommand propertyCommand = (PropertyCommand) this.target;
                // Looks up the target view by id, and an unknown id makes the command do nothing.
                ViewInterface viewInterface = (ViewInterface) propertyCommand.owner.views.get(propertyCommand.viewId);
                if (viewInterface != null) {
                    if (propertyCommand.property.equals("visibility")) {
                        viewInterface.setVisibility(propertyCommand.value);
                        return;
                    } else if (propertyCommand.property.equals("animation")) {
                        viewInterface.setAnimation(propertyCommand.value);
                        return;
                    } else if (propertyCommand.property.equals("clickable")) {
                        viewInterface.setClickable(propertyCommand.value);
                        return;
                    } else {
                        // Any other property name is treated as a float, so a value "0.5" becomes
                        // setFloat(property, 0.5f). An unparsable value, or a view that is not a
                        // ViewBridge, is printed and skipped.
                        try {
                            ((ViewBridge) viewInterface).setFloat(propertyCommand.property, Float.parseFloat(propertyCommand.value));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 24:
                ActionCommand actionCommand = (ActionCommand) this.target;
                // unlock and vibrate are handled directly here, and any other name is forwarded to
                // the SDK listener.
                if (((String) actionCommand.name).equals("unlock")) {
                    actionCommand.owner.doUnlock();
                    return;
                } else if (((String) actionCommand.name).equals("vibrate")) {
                    // A short buzz of the device; the scene stays as it is.
                    ((Vibrator) actionCommand.owner.sdkWrapper.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100L);
                    return;
                } else {
                    // Without an expression, the listener receives a null parameter.
                    Expression expression = actionCommand.expression;
                    if (expression != null) {
                        param = expression.evaluate();
                    } else {
                        param = null;
                    }
                    SdkWrapper sdkWrapper = actionCommand.owner.sdkWrapper;
                    String actionName = (String) actionCommand.name;
                    int actionId = actionCommand.id;
                    if (actionName != null) {
                        // Any Throwable from the listener is swallowed, and the command ends
                        // quietly; with no listener set, the action is dropped.
                        try {
                            SdkListener sdkListener = sdkWrapper.listener;
                            if (sdkListener != null) {
                                sdkListener.onAction(actionName, actionId, param);
                                return;
                            }
                            return;
                        } catch (Throwable unused4) {
                            return;
                        }
                    } else {
                        return;
                    }
                }
            case 25:
                try {
                    ActionCommand actionCommand2 = (ActionCommand) this.target;
                    SdkWrapper sdkWrapper2 = actionCommand2.owner.sdkWrapper;
                    // In this mode, the command's name field holds an Intent rather than a String.
                    // A failed start is ignored silently, while a failed cast is printed.
                    Intent intent = (Intent) actionCommand2.name;
                    try {
                        sdkWrapper2.context.startActivity(intent);
                        return;
                    } catch (Throwable unused5) {
                        return;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 26:
                ShowCommand showCommand = (ShowCommand) this.target;
                // The view is refreshed first so the stored value reflects its refreshed state.
                // Its interactive field is then saved as text, via string concatenation, under the
                // command's target variable.
                showCommand.view.refresh();
                showCommand.owner.setVariable(showCommand.target, showCommand.view.interactive + "");
                return;
            case 27:
                ((ImageLoader) this.target).load();
                return;
            case 28:
                UnlockTask unlockTask = (UnlockTask) this.target;
                unlockTask.slider.slideTo(-1.0f, 0.0f, unlockTask, unlockTask.callback);
                return;
            default:
                try {
                    // Any mode not listed above lands here. The intent launch mirrors mode 25,
                    // ignoring failures to start and printing other exceptions.
                    UnlockIntentTask unlockIntentTask = (UnlockIntentTask) this.target;
                    SdkWrapper sdkWrapper3 = unlockIntentTask.owner.sdkWrapper;
                    Intent intent2 = unlockIntentTask.intent;
                    try {
                        sdkWrapper3.context.startActivity(intent2);
                        return;
                    } catch (Throwable unused6) {
                        return;
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Defaults to mode 4, and target stays null until it is assigned through the public field.
     */
    public TaskRunnable() {
        this.mode = 4;
    }

    /**
     * The mode must be paired with a target of the type that branch casts to.
     */
    public TaskRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }
}
