/*
 * A coroutine body that releases the MediaPlayer it was given and clears the splash's audioPlayer
 * field. create copies the same player and splash into each fresh instance and ignores the scope
 * value. The body never suspends, and invoke returns Unit whatever invokeSuspend yields.
 */
package splash;

import kotlinx.coroutines.CoroutineScope;

import android.media.MediaPlayer;

import registry.Logger2;

import kotlin.Unit;

public final class ReleaseAudioJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaPlayer player;
    public final ViewTicker splash;

    public ReleaseAudioJob(MediaPlayer mediaPlayer, ViewTicker viewTicker, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.player = mediaPlayer;
        this.splash = viewTicker;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ReleaseAudioJob(this.player, this.splash, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        ReleaseAudioJob releaseAudioJob = (ReleaseAudioJob) create((CoroutineScope) value, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        releaseAudioJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(result);
        Logger2 logger = SplashLog.logger;
        // The player is released first and then the field is cleared, so callers that check
        // audioPlayer for null, such as the animator listener, skip a player that has already been
        // released.
        this.player.release();
        this.splash.audioPlayer = null;
        return Unit.INSTANCE;
    }
}
