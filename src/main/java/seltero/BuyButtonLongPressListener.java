/*
 * Touch handler for the wardrobe buy line. Each press starts a background task that receives this
 * listener and the view. pressTime, isReleased and holdThread are therefore shared with that task.
 * A cancel always marks the touch released and interrupts the thread. A release does the same, but
 * interrupts the thread only when it comes within holdDelayMs, and in that case it may also show
 * an information dialog.
 */
package seltero;

import app.news.TaskRunnable;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

import app.fullscreen.FullscreenClickListener;

import dialogs.CancelListener;

import com.ixtenix.talkingfriends.gui.view.wardrobe.view.WardrobeItemButtonsLineView;

import touch.TouchDelegateBase;

/** Shows a dialog when a press is released before {@link #holdDelayMs} has passed. */
public final class BuyButtonLongPressListener extends TouchDelegateBase {

    public final WardrobeItemButtonsLineView buttonsLine;
    public final long holdDelayMs = 3000;
    public Thread holdThread;
    public long pressTime;
    public boolean isReleased;

    public BuyButtonLongPressListener(WardrobeItemButtonsLineView wardrobeItemButtonsLineView) {
        this.buttonsLine = wardrobeItemButtonsLineView;
    }

    @Override
    public final void onCancel(View view, MotionEvent motionEvent) {
        super.onCancel(view, motionEvent);
        this.isReleased = true;
        Thread thread = this.holdThread;
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    public final void onPress(View view, MotionEvent motionEvent) {
        super.onPress(view, motionEvent);
        this.pressTime = System.currentTimeMillis();
        this.isReleased = false;
        // Each press starts its own thread and overwrites holdThread, so later interrupts reach
        // only the newest thread.
        Thread thread = new Thread(new TaskRunnable(6, this, view));
        this.holdThread = thread;
        thread.start();
    }

    @Override
    public final void onRelease(View view, MotionEvent motionEvent) {
        super.onRelease(view, motionEvent);
        this.isReleased = true;
        // Example: a press at 10 000 ms and a release at 12 500 ms give 13 000 > 12 500, so the
        // dialog path runs. A release at 13 200 ms skips it, and the method only marks the
        // release.
        if (this.pressTime + this.holdDelayMs > System.currentTimeMillis()) {
            Thread thread = this.holdThread;
            if (thread != null) {
                thread.interrupt();
            }
            WardrobeItemButtonsLineView wardrobeItemButtonsLineView = this.buttonsLine;
            if (wardrobeItemButtonsLineView.isEnabled() && wardrobeItemButtonsLineView.onOffIconView.isShown()) {
                Dialog dialog = wardrobeItemButtonsLineView.dialog;
                // The stored dialog reference stops repeated quick taps from opening a second
                // dialog while one is showing.
                if (dialog == null || !dialog.isShowing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(wardrobeItemButtonsLineView.getContext());
                    String string = wardrobeItemButtonsLineView.getContext().getString(2132018167);
                    builder.setMessage(String.format(string, Arrays.copyOf(new Object[]{3}, 1)));
                    builder.setNeutralButton(2132017634, new FullscreenClickListener(this, 2));
                    builder.setOnCancelListener(new CancelListener(this, 4));
                    // Posted before show(), so event bus listeners see the event before the dialog
                    // appears.
                    wardrobeItemButtonsLineView.eventBus.post(-7, wardrobeItemButtonsLineView);
                    wardrobeItemButtonsLineView.dialog = builder.show();
                }
            }
        }
    }
}
