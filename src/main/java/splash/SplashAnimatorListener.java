/*
 * Links the splash audio to the Lottie animation's lifecycle. On start it plays
 * viewTicker.audioPlayer if one exists. On cancel it stops that player and removes itself from the
 * animation view. On end it calls finishSplash, and repeats are ignored.
 */
package splash;

import Nd.s;

import android.animation.Animator;
import android.media.MediaPlayer;

import com.airbnb.lottie.LottieAnimationView;

import registry.Logger2;

public final class SplashAnimatorListener implements Animator.AnimatorListener {

    public final ViewTicker viewTicker;

    public SplashAnimatorListener(ViewTicker viewTicker) {
        this.viewTicker = viewTicker;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        s.f(animator, "animation");
        Logger2 logger = SplashLog.logger;
        MediaPlayer mediaPlayer = this.viewTicker.audioPlayer;
        // audioPlayer is null when the player could not be created or has already been released,
        // so each audio call is guarded.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        LottieAnimationView lottieAnimationView = this.viewTicker.animationView;
        if (lottieAnimationView != null) {
            // Removing itself stops this listener from receiving further callbacks from that view;
            // animationView must be set by then, or the method ends in s.m("animationView") and
            // throw null.
            lottieAnimationView.removeAnimatorListener(this);
        } else {
            s.m("animationView");
            throw null;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        s.f(animator, "animation");
        Logger2 logger = SplashLog.logger;
        // The end callback does not touch the audio player; it only hands off to finishSplash.
        this.viewTicker.finishSplash();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        s.f(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        s.f(animator, "animation");
        Logger2 logger = SplashLog.logger;
        MediaPlayer mediaPlayer = this.viewTicker.audioPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }
}
