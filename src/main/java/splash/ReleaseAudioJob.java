package splash;

import ae.J_2;

import android.media.MediaPlayer;

import registry.Logger2;

import vd.q_2;

/**
 * Frees the given player and clears the splash's reference to it.
 */
public final class ReleaseAudioJob extends Dd.i implements Md.e_2 {
    public final MediaPlayer player;
    public final ViewTicker splash;

    public ReleaseAudioJob(MediaPlayer mediaPlayer, ViewTicker viewTicker, Bd.e_2 continuation) {
        super(2, continuation);
        // The player is captured here, so the job releases this instance even if audioPlayer has
        // been replaced since.
        this.player = mediaPlayer;
        this.splash = viewTicker;
    }

    @Override
    public final Bd.e_2 create(Object value, Bd.e_2 continuation) {
        return new ReleaseAudioJob(this.player, this.splash, continuation);
    }

    @Override // Md.e_2
    public final Object invoke(Object value, Object continuation) {
        ReleaseAudioJob releaseAudioJob = (ReleaseAudioJob) create((J_2) value, (Bd.e_2) continuation);
        q_2 unit = q_2.a;
        releaseAudioJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Cd.a_2 coroutineSingletons = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(result);
        Logger2 logger = SplashLog.logger;
        this.player.release();
        // A released MediaPlayer cannot be used again, so the field must not keep pointing at it.
        this.splash.audioPlayer = null;
        return q_2.a;
    }
}
