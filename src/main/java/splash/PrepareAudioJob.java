/*
 * A coroutine body that opens the ViewTicker's audio resource as a MediaPlayer, turns looping off,
 * and stores the player in viewTicker.audioPlayer. After the player is created it checks whether
 * the launching scope is still active, and if not it releases the player straight away through
 * ViewTicker's accessor. invoke runs a fresh copy made by create, which is what places the scope
 * in the copy.
 */
package splash;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import android.media.MediaPlayer;

import registry.Logger2;

import kotlin.Unit;

/**
 * Builds the non-looping splash player. It is kept only while the scope still passes CoroutineScopeKt.d.
 */
public final class PrepareAudioJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Set only by create, and read by invokeSuspend as the CoroutineScope to test, so the body
     * must run through create or invoke rather than on the instance built by the constructor.
     */
    public Object scope;
    public final ViewTicker splash;

    public PrepareAudioJob(ViewTicker viewTicker, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.splash = viewTicker;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        PrepareAudioJob prepareAudioJob = new PrepareAudioJob(this.splash, continuation);
        prepareAudioJob.scope = value;
        return prepareAudioJob;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        PrepareAudioJob prepareAudioJob = (PrepareAudioJob) create((CoroutineScope) value, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        prepareAudioJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Logger2 logger = SplashLog.logger;
        ViewTicker viewTicker = this.splash;
        // MediaPlayer.create returns null when it cannot open the resource; audioPlayer then stays
        // null, and code that later reads it must expect that.
        MediaPlayer create = MediaPlayer.create(viewTicker, viewTicker.audioResId);
        if (create != null) {
            create.setLooping(false);
        } else {
            create = null;
        }
        viewTicker.audioPlayer = create;
        // The activity check comes after the player is created and stored, so a scope cancelled
        // while the player was being made still gets its new player released, not left open.
        if (CoroutineScopeKt.isActive(coroutineScope)) {
            Logger2 branchLogger = SplashLog.logger;
        } else {
            Logger2 branchLogger = SplashLog.logger;
            ViewTicker._access$releaseAudioPlayer(viewTicker);
        }
        return Unit.INSTANCE;
    }
}
