package splash;

import ae.J_2;
import ae.K_2;

import android.media.MediaPlayer;

import registry.Logger2;

import vd.q_2;

/**
 * Builds the non-looping splash player. It is kept only while the scope still passes K_2.d.
 */
public final class PrepareAudioJob extends Dd.i implements Md.e_2 {

    public Object scope;
    public final ViewTicker splash;

    public PrepareAudioJob(ViewTicker viewTicker, Bd.e_2 continuation) {
        super(2, continuation);
        this.splash = viewTicker;
    }

    @Override
    public final Bd.e_2 create(Object value, Bd.e_2 continuation) {
        PrepareAudioJob prepareAudioJob = new PrepareAudioJob(this.splash, continuation);
        // The scope is stored so invokeSuspend can check it after the player is built.
        prepareAudioJob.scope = value;
        return prepareAudioJob;
    }

    @Override // Md.e_2
    public final Object invoke(Object value, Object continuation) {
        PrepareAudioJob prepareAudioJob = (PrepareAudioJob) create((J_2) value, (Bd.e_2) continuation);
        q_2 unit = q_2.a;
        prepareAudioJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Cd.a_2 coroutineSingletons = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(result);
        J_2 coroutineScope = (J_2) this.scope;
        Logger2 logger = SplashLog.logger;
        ViewTicker viewTicker = this.splash;
        // MediaPlayer.create returns null when the resource cannot be prepared. audioPlayer then
        // stays null and playback is skipped.
        MediaPlayer create = MediaPlayer.create(viewTicker, viewTicker.audioResId);
        if (create != null) {
            create.setLooping(false);
        } else {
            create = null;
        }
        viewTicker.audioPlayer = create;
        // If the check fails, the player just assigned is released at once instead of being left
        // open.
        if (K_2.d(coroutineScope)) {
            Logger2 branchLogger = SplashLog.logger;
        } else {
            Logger2 branchLogger = SplashLog.logger;
            ViewTicker._access$releaseAudioPlayer(viewTicker);
        }
        return q_2.a;
    }
}
