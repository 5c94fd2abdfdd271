package splash;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * The splash screen, the app's launcher: a Lottie animation with a one-shot sound. The sound is
 * prepared in the screen's scope (PrepareAudioJob), starts and stops with the animation
 * (SplashAnimatorListener), and the end of the animation finishes the splash for the game (Main).
 */
public final class ViewTicker extends ComponentActivity {

    public final int audioResId = R.raw.splash_sound;
    public MediaPlayer audioPlayer;
    public LottieAnimationView animationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system's own splash screen (Android 12 and later) gives way to this one at once.
        if (Build.VERSION.SDK_INT >= 31) {
            getSplashScreen().setOnExitAnimationListener(new SplashExitListener());
        }
        setContentView(R.layout.splash);
        animationView = findViewById(R.id.splash_animation);
        animationView.addAnimatorListener(new SplashAnimatorListener(this));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrepareAudioJob(this, null));
        animationView.setAnimation(R.raw.splash_animation);
        animationView.playAnimation();
    }

    /** The game follows the splash. */
    public final void finishSplash() {
        startActivity(new Intent(this, Main.class));
        finish();
    }

    /** Run by app.task.TaskRunnable kind 12; no file shows what a tick does. */
    public final void tick() {
    }

    /**
     * Runs at once and outside the screen's scope: PrepareAudioJob calls it when that scope is
     * no longer active.
     */
    private void releaseAudioPlayer() {
        MediaPlayer player = audioPlayer;
        if (player != null) {
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new ReleaseAudioJob(player, this, null));
        }
    }

    private void stopAnimation() {
        animationView.cancelAnimation();
    }

    public static final void _access$releaseAudioPlayer(ViewTicker viewTicker) {
        viewTicker.releaseAudioPlayer();
    }

    public static final void _access$stopAnimation(ViewTicker viewTicker) {
        viewTicker.stopAnimation();
    }
}
