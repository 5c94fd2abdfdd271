package app.promo;

import app.buildinfo.InstalledAppsProvider;
import app.json.JsonParser2;
import app.poll.LifecyclePoller;
import app.remoteconfig.AppConfig;
import app.time.TimeProvider;
import app.zalvotor.GameIconLoader;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The welcome screen's service. The session provider is the app's time provider, which knows the
 * session id; the preferences are fetched only when first needed.
 */
public final class PromoService {
    public final AppConfig appConfig;
    public final TimeProvider sessionIdProvider;
    public final InstalledAppsProvider installedAppsProvider;
    public final dagger.Lazy sharedPrefsProvider;
    public final CoroutineDispatcher dispatcher;
    public final GameIconLoader gameIconLoader;
    public final LifecyclePoller lifecyclePoller;
    public final JsonParser2 jsonParser;

    public PromoService(AppConfig appConfig, TimeProvider sessionIdProvider, InstalledAppsProvider installedAppsProvider, dagger.Lazy sharedPrefsProvider, CoroutineDispatcher dispatcher, GameIconLoader gameIconLoader, LifecyclePoller lifecyclePoller, JsonParser2 jsonParser) {
        this.appConfig = appConfig;
        this.sessionIdProvider = sessionIdProvider;
        this.installedAppsProvider = installedAppsProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
        this.dispatcher = dispatcher;
        this.gameIconLoader = gameIconLoader;
        this.lifecyclePoller = lifecyclePoller;
        this.jsonParser = jsonParser;
    }

    /**
     * Records that the welcome screen was shown in this session: SaveWelcomeSessionIdAction stores
     * the session id on the service's dispatcher. The suspending call is written out by hand; its
     * state lives in a PromoSuspendContinuation.
     */
    public final Object handle(Continuation continuation) {
        PromoSuspendContinuation state;
        if (continuation instanceof PromoSuspendContinuation && (((PromoSuspendContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (PromoSuspendContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new PromoSuspendContinuation(this, (ContinuationImpl) continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.label = 1;
                if (BuildersKt.withContext(this.dispatcher, new SaveWelcomeSessionIdAction(this, null), state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
