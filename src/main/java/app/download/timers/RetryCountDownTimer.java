/*
 * A CountDownTimer that cancels itself on its first tick and does nothing on finish.
 */
package app.download.timers;

import android.os.CountDownTimer;

public final class RetryCountDownTimer extends CountDownTimer {
    public RetryCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        cancel();
    }
}
