/*
 * Handles the roulette state's actions: START switches the app scene to the wheel state,
 * ROULETTE_STOPPED forwards the landed slice to the helper's spin-stopped listener, SHOW_POPUP
 * builds and shows a lose or win popup on the roulette view for the given slice, and BACK or CLOSE
 * asks the helper to close. The shared state is viewHelper, which supplies the listener and the
 * RouletteView whose config, state manager and popup fields are used. params carries the slice for
 * ROULETTE_STOPPED and SHOW_POPUP and is not read by the other actions.
 */
package com.ixtenix.talkingfriends.view.roulette;

import app.popup2.PopupView2;
import app.roulette.RouletteImageSlice;
import app.roulette.RouletteSliceView;
import app.statemachine.StateAction;
import app.util.cache.DispatchRunnable;
import app.popup.ThreadGuard;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtenix.talkingfriends.view.roulette.popup.PopupLoseView;
import com.ixtenix.talkingfriends.view.roulette.popup.PopupWinView;
import com.ixtenix.talkingfriends.view.roulette.slice.RouletteSliceCurrency;
import com.ixtenix.talkingfriends.view.roulette.slice.RouletteSliceEmpty;
import com.ixtenix.talkingfriends.view.roulette.slice.RouletteValueSlice;
import com.ixtenix.talkingfriends.view.roulette.view.RouletteView;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import dialog.TransitionState;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

public final class RouletteActionHandler extends TransitionState {

    /**
     * Must be assigned before any action other than START arrives, because those branches
     * dereference it without a null check.
     */
    public RouletteViewHelper viewHelper;

    @Override
    public final void onAction(Object params, TransitionState fromState, StateAction abstractAction) {
        // The cast throws ClassCastException if the state machine delivers an action of another
        // StateAction type.
        RouletteAction action = (RouletteAction) abstractAction;
        switch (action) {
            case START:
                TalkingGingerApplication.activity.scene.changeState("rouletteWheel");
                break;
            case ROULETTE_STOPPED:
                RouletteSliceView rouletteSliceView = (RouletteSliceView) params;
                // With no listener registered the stop event is dropped and nothing else happens
                // here.
                if (viewHelper.getOnSpinStopped() != null) {
                    viewHelper.getOnSpinStopped().onItemSelected(rouletteSliceView);
                }
                break;
            case SHOW_POPUP: {
                RouletteSliceView slice = (RouletteSliceView) params;
                // An empty slice means no win and gets the lose popup; every other slice goes to
                // the win branch.
                if (slice instanceof RouletteSliceEmpty) {
                    RouletteView rouletteView = viewHelper.getRouletteView();
                    // A new popup is inflated on every SHOW_POPUP and stored in popupLose,
                    // replacing any earlier reference; the -1 layout params make it match the
                    // parent in both directions.
                    rouletteView.popupLose = (PopupLoseView) View.inflate(rouletteView.getContext(), 2131624217, null);
                    rouletteView.popupLose.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    rouletteView.popupLose.setPopupTextColor(rouletteView.config.popupTextColor);
                    PopupView2 losePopup = rouletteView.popupLose;
                    losePopup.popupText.setBackgroundResource(rouletteView.config.losePopupBackground);
                    rouletteView.popupLose.setStateManager(rouletteView.stateManager);
                    // CLOSE is the action this handler answers below by calling
                    // viewHelper.close().
                    rouletteView.popupLose.setUiActionClose(RouletteAction.CLOSE);
                    rouletteView.popupLose.setPlaySoundOnShowView(rouletteView.config.loseSound);
                    // The code's number for this anim is of type 0x01, which aapt always gives to
                    // attr, so the anim is read through R.
                    rouletteView.popupLose.setAnimateWindowOnShowView(R.anim.roulette_popup_lose_show);
                    rouletteView.popupLose.setPopupText(2132017959);
                    // The popup is attached to the roulette view before show() so it is in the
                    // view hierarchy when shown.
                    rouletteView.addView(rouletteView.popupLose);
                    rouletteView.popupLose.show();
                } else {
                    RouletteView rouletteView = viewHelper.getRouletteView();
                    boolean isCurrency = slice instanceof RouletteSliceCurrency;
                    // Only currency, image and value slices are accepted; anything else throws
                    // before a win popup is inflated.
                    if (!isCurrency && !(slice instanceof RouletteImageSlice) && !(slice instanceof RouletteValueSlice)) {
                        throw new IllegalStateException("Incorrect slice instance: " + slice);
                    }
                    rouletteView.popupWin = (PopupWinView) View.inflate(rouletteView.getContext(), 2131624218, null);
                    rouletteView.popupWin.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    PopupWinView winPopup = rouletteView.popupWin;
                    winPopup.frameView.setBackgroundResource(rouletteView.config.winPopupBackground);
                    rouletteView.popupWin.setStateManager(rouletteView.stateManager);
                    rouletteView.popupWin.setUiActionClose(RouletteAction.CLOSE);
                    rouletteView.popupWin.setPlaySoundOnShowView(rouletteView.config.winSound);
                    // As for the lose popup, the anim's number is of aapt's attr type: read through R.
                    rouletteView.popupWin.setAnimateWindowOnShowView(R.anim.roulette_popup_win_show);
                    rouletteView.popupWin.setPopupText(2132017960);
                    // Both text colors come from the same config value.
                    rouletteView.popupWin.setPopupCurrencyTextColor(rouletteView.config.popupTextColor);
                    rouletteView.popupWin.setPopupTextColor(rouletteView.config.popupTextColor);
                    if (isCurrency) {
                        RouletteSliceCurrency currencySlice = (RouletteSliceCurrency) slice;
                        currencySlice.getSliceValue();
                        // A slice value of 50 gives "+50 "; the trailing space separates the
                        // number from the currency icon that showCurrencyText draws to the right
                        // of the text.
                        String valueText = "+" + currencySlice.getSliceValue() + " ";
                        rouletteView.popupWin.showCurrencyText(rouletteView.config.currencyIcon, valueText);
                    } else if (slice instanceof RouletteImageSlice) {
                        RouletteImageSlice imageSlice = (RouletteImageSlice) slice;
                        Objects.toString(imageSlice.getRewardId());
                        try {
                            // The image URL is parsed here; if it is malformed the stack trace is
                            // printed and the popup is still added and shown, without a prize
                            // image.
                            Bitmap bitmap = ThreadGuard.loadCachedBitmap(rouletteView.getContext(), new URL(imageSlice.getImageUrl()));
                            rouletteView.popupWin.showPrizeImage(bitmap);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    } else if (slice instanceof RouletteValueSlice) {
                        RouletteValueSlice valueSlice = (RouletteValueSlice) slice;
                        valueSlice.getValue();
                        // Same format as for currency slices, using the value slice's number and
                        // the config's currency icon.
                        String valueText = "+" + valueSlice.getValue() + " ";
                        rouletteView.popupWin.showCurrencyText(rouletteView.config.currencyIcon, valueText);
                    }
                    rouletteView.addView(rouletteView.popupWin);
                    rouletteView.popupWin.show();
                }

                RouletteView rouletteView = viewHelper.getRouletteView();
                // After either popup, a DispatchRunnable with code 5 is queued on the roulette
                // view to run 5000 ms later.
                viewHelper.getRouletteView().postDelayed(new DispatchRunnable(5, this, rouletteView), 5000L);
                break;
            }
            case BACK:
            case CLOSE:
                viewHelper.close();
                break;
            // Any other action is reported through unknownAction together with the state it came
            // from.
            default:
                unknownAction(action, fromState);
                throw null;
        }
    }

    public RouletteActionHandler(int stateId) {
        super(stateId);
    }
}
