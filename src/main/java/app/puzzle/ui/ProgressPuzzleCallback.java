/*
 * Bundles one of several deferred actions in a single class whose meaning depends on which
 * constructor built it and on kind. run handles a puzzle unlock popup: it hides the popup, then
 * unlocks for free, pays with the in-game balance, or opens a purchase flow. accept and invoke
 * replay a media load or position event to each listener that a media3 dispatcher or ListenerSet
 * hands them. The four payload fields are reused across roles, so each method casts them to the
 * types its role expects.
 */
package app.puzzle.ui;

import android.view.ViewGroup;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import app.http.ProxyAdapter;

import app.popup2.ActionRunnable;

import dialog.TransitionState;

import dragpuzzle.DragPuzzleViewHelper;

import dragstate.PuzzleHost;

import com.ixtenix.talkingfriends.view.puzzle.popup.view.PopupGeneralView;
import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleViewHelper;
import com.ixtenix.talkingfriends.view.puzzle.progress.model.ProgressPuzzleStatus;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.TalkingGingerApplication;

public final class ProgressPuzzleCallback implements ActionRunnable, ListenerSet.Event, Consumer {
    /**
     * Selects the branch in run and invoke; accept ignores it. The analytics constructor fixes it
     * at 1, the others take it from the caller; run treats 0 specially and sends every other value
     * down the drag path.
     */
    public final int kind;
    public final Object target;
    public final int value;
    public final Object first;
    public final Object second;

    /**
     * Position discontinuity for invoke: reason goes into value and the old and new positions into
     * first and second.
     */
    public ProgressPuzzleCallback(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.kind = 1;
        this.target = eventTime;
        this.value = reason;
        this.first = oldPosition;
        this.second = newPosition;
    }

    /**
     * Unlock popup for run: price goes into value and status into second; run casts target to
     * PuzzleMainState when kind is 0 and to PuzzleHost otherwise, and first to a popup view or a
     * buy interface to match.
     */
    public ProgressPuzzleCallback(TransitionState transitionState, Object extra, int price, ProgressPuzzleStatus status, int kind) {
        this.kind = kind;
        this.target = transitionState;
        this.first = extra;
        this.value = price;
        this.second = status;
    }


    /**
     * Load-started payload: accept reads target as an EventDispatcher, invoke as an EventTime;
     * value is passed through as the final int argument.
     */
    public ProgressPuzzleCallback(Object target, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = loadEventInfo;
        this.second = mediaLoadData;
        this.value = value;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                PuzzleMainState popupView2 = (PuzzleMainState) this.target;
                // getClass() here fails fast with a NullPointerException if target is null, before
                // any popup is touched.
                popupView2.getClass();
                PopupGeneralView popupGeneralView = (PopupGeneralView) this.first;
                popupGeneralView.hide();
                ProgressPuzzleViewHelper progressPuzzleViewHelper = popupView2.viewHelper;
                // Full-version status is read through the buy interface, whose delegate must be a
                // Main.
                boolean isFullVersion = ((Main) ((ProxyAdapter) progressPuzzleViewHelper.getBuyInterface()).delegate).isFullVersion(false);
                ProgressPuzzleStatus progressPuzzleStatus = (ProgressPuzzleStatus) this.second;
                // A full version or the global unlockAll flag unlocks the puzzle without spending
                // anything.
                if (isFullVersion || TalkingGingerApplication.unlockAll) {
                    progressPuzzleViewHelper.unlockPuzzle(progressPuzzleStatus);
                } else {
                    Main main = (Main) ((ProxyAdapter) progressPuzzleViewHelper.getBuyInterface()).delegate;
                    int number = main.getToothPasteManager().state.getNumber();
                    int i = this.value;
                    // Uses >=, so an exact balance suffices: with a balance of 3 and price 3 the
                    // puzzle unlocks and setNumber receives -3; with a balance of 2 the purchase
                    // flow opens instead and setNumber is not called.
                    if (number >= i) {
                        main.toothPasteManager.setNumber(-i, true);
                        progressPuzzleViewHelper.unlockPuzzle(progressPuzzleStatus);
                    } else {
                        ((ProxyAdapter) progressPuzzleViewHelper.getBuyInterface()).openPuzzlePurchase(progressPuzzleStatus);
                    }
                }
                break;
            }
            default: {
                // Drag path: target is a PuzzleHost whose drag helper owns the popup, the puzzle
                // helper and the container; the popup is hidden before the unlock decision.
                DragPuzzleViewHelper progressPuzzleViewHelper2 = ((PuzzleHost) this.target).dragHelper;
                progressPuzzleViewHelper2.popupView.hide();
                // In this path first holds the buy interface rather than a popup view, and it must
                // be a ProxyAdapter backed by a Main.
                com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleCallback buyInterface =
                        (com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleCallback) this.first;
                Main main2 = (Main) ((ProxyAdapter) buyInterface).delegate;
                boolean isFullVersion2 = main2.isFullVersion(false);
                ProgressPuzzleStatus progressPuzzleStatus2 = (ProgressPuzzleStatus) this.second;
                if (isFullVersion2 || TalkingGingerApplication.unlockAll) {
                    progressPuzzleViewHelper2.puzzleHelper.unlockPuzzle(progressPuzzleStatus2);
                } else {
                    int number2 = main2.getToothPasteManager().state.getNumber();
                    int i2 = this.value;
                    // Same rule as kind 0: the balance must be at least the price to pay in place.
                    if (number2 >= i2) {
                        main2.toothPasteManager.setNumber(-i2, true);
                        progressPuzzleViewHelper2.puzzleHelper.unlockPuzzle(progressPuzzleStatus2);
                    } else {
                        ((ProxyAdapter) buyInterface).openPuzzlePurchase(progressPuzzleStatus2);
                    }
                }
                // After the unlock or purchase attempt the popup view is detached from its
                // container; with a null container it stays attached but hidden.
                ViewGroup viewGroup = progressPuzzleViewHelper2.container;
                if (viewGroup != null) {
                    viewGroup.removeView(progressPuzzleViewHelper2.popupView);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void accept(Object obj) {
        // Called by a media source event dispatcher once per listener; the window index and period
        // id come from the dispatcher stored in target.
        MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) obj;
        MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.target;
        mediaSourceEventListener.onLoadStarted(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, (LoadEventInfo) this.first, (MediaLoadData) this.second, this.value);
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                int i = this.value;
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
                Player.PositionInfo positionInfo = (Player.PositionInfo) this.first;
                // Both overloads are called, the reason-only one first, so a listener receives the
                // discontinuity through whichever one it overrides.
                analyticsListener.onPositionDiscontinuity(eventTime, i);
                analyticsListener.onPositionDiscontinuity(eventTime, positionInfo, (Player.PositionInfo) this.second, i);
                break;
            default:
                AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                LoadEventInfo loadEventInfo = (LoadEventInfo) this.first;
                MediaLoadData mediaLoadData = (MediaLoadData) this.second;
                // Likewise both onLoadStarted overloads fire, the second with value appended.
                analyticsListener2.onLoadStarted((AnalyticsListener.EventTime) this.target, loadEventInfo, mediaLoadData);
                analyticsListener2.onLoadStarted((AnalyticsListener.EventTime) this.target, loadEventInfo, mediaLoadData, this.value);
                break;
        }
    }
}
