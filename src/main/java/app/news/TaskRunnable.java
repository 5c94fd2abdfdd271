/*
 * A single Runnable whose run method switches on type to carry out one deferred action on target
 * and payload. The actions are: an HTTP request, queueing work, forwarding callbacks, removing
 * text watchers, resuming coroutines, delivering Bugsnag reports and sessions, finishing a Google
 * API connection or sign-in, draining a task queue, setting blurred images and showing a reward
 * ad. The runtime types expected in target and payload depend entirely on type, and a mismatch
 * shows up as a ClassCastException inside run. Type 5 and any value with no case fall through to
 * the default branch.
 */
package app.news;

import app.animation.AnimationTask;
import app.animation.AnimationThread;
import app.billing2.PurchaseNotifier;
import app.connect.ClientConnection;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import network.StreamUtils;
import app.dispatch.TaskQueueDispatcher;
import app.dispatch3.MultiTypeHandler;
import app.holder2.TaggedHolder;
import app.http.ProxyAdapter;
import app.indicator.IndicatorImageView;
import blurview.BlurImageView;
import app.press.PressAction;
import app.receiver.ApiKey;
import app.receiver.ApiManager;
import app.receiver.PaidUserStore;
import app.receiver.SignInCoordinator;
import app.report.ReportConfig;
import app.service.BinderQueueHolder;
import app.signin.SignInResult;
import app.status.ConnectionStatus;
import app.textfield.ClearTextHelper;
import app.textfield.DropdownHelper;
import app.textfield.EndIconCallback;
import app.textfield.HelperTextWatcher;
import app.textfield.PasswordToggleHelper;
import app.ui2.ActionHandler;
import app.ui2.GestureHost;
import app.work.WorkDispatcher;
import app.work.WorkItem;
import billing.ProductListListener;
import seltero.BuyButtonLongPressListener;
import media.cache.DownloadCallback;
import promo.auto.PromoEventHandler;
import renderer.TaskHandler;
import scene.SceneManager;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.bugsnag.android.B0_2;
import com.bugsnag.android.D_2;
import com.bugsnag.android.Deliverable$DefaultImpls;
import com.bugsnag.android.F;
import com.bugsnag.android.S0_2;
import com.bugsnag.android.W0_2;
import com.bugsnag.android.X0_2;
import com.bugsnag.android.f0_2;
import com.bugsnag.android.s0;
import com.bugsnag.android.w0_2;
import com.google.android.gms.common.internal.A_2;
import com.google.android.gms.common.internal.W;
import com.qq.e.mediation.interfaces.BaseRewardAd;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    /**
     * Left non-final because case 22 replaces it with each newly polled task while draining.
     */
    public Object payload;

    public TaskRunnable(int taskType, Object taskTarget, Object taskPayload) {
        this.type = taskType;
        this.target = taskTarget;
        this.payload = taskPayload;
    }

    /**
     * Takes the arguments in a different order and sets the same three fields as the
     * three-argument constructor.
     */
    public TaskRunnable(Object taskPayload, int taskType, Object taskTarget, boolean flags) {
        this.type = taskType;
        this.payload = taskPayload;
        this.target = taskTarget;
    }

    /**
     * Builds a type 0 task, for which run requests the url string in payload.
     */
    public TaskRunnable(PromoEventHandler handler, String url, String extra) {
        this.type = 0;
        this.target = handler;
        this.payload = url;
    }

    /**
     * Runs for type 26 under the target handler's lock. It acts only if payload is still the
     * handler's currentTask, so an update from a replaced thread does nothing. With a current
     * scene and the thread's flag set, it sends message 0 carrying the scene's default action.
     * With no scene it clears pending frames and currentTask, so later updates from this thread
     * also stop.
     */
    private void dispatchUpdate() {
        synchronized (this.target) {
            if ((AnimationThread) this.payload == ((TaskHandler) this.target).currentTask) {
                ActionHandler current = SceneManager.getInstance().current;
                if (current != null) {
                    if (((AnimationThread) this.payload).flag) {
                        AnimationTask task = current.getDefaultAction();
                        TaskHandler handler = ((TaskHandler) this.target);
                        handler.sendMessage(handler.obtainMessage(0, task));
                    }
                } else {
                    ((TaskHandler) this.target).pendingFrames.clear();
                    ((TaskHandler) this.target).currentTask = null;
                }

            }
        }
    }

    @Override
    public void run() {

        switch (this.type) {
            case 0: {
                PromoEventHandler handler = (PromoEventHandler) this.target;
                HttpURLConnection connection = null;
                try {
                    URL url = null;
                    switch (handler.mode) {
                        default:
                            url = new URL((String) this.payload);
                            break;
                    }
                    // Both timeouts are 30000 ms.
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setReadTimeout(30000);
                    connection.setConnectTimeout(30000);
                    connection.setRequestProperty("USER-AGENT", "");
                    // Only codes above 400 have their error stream read to the end; 400 itself and
                    // success codes skip this.
                    if (connection.getResponseCode() > 400) {

                        InputStream es = connection.getErrorStream();

                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        StreamUtils.copy(es, output);
                        byte[] array = output.toByteArray();

                        new String(array);
                    }
                } catch (Exception ex) {
                    // Request failures are ignored.
                } finally {
                    // connection is still null if the URL or openConnection failed, so disconnect
                    // runs only once a connection exists; the finally runs even after the
                    // swallowed exception.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                break;
            }
            case 1:
                try {
                    ((WorkDispatcher) this.target).queue.put((WorkItem) this.payload);
                } catch (InterruptedException e3) {
                    // An interruption drops the work item but restores the interrupt flag, so code
                    // later on this thread can still see it.
                    Thread.currentThread().interrupt();
                }
                break;
            // Cases 2 and 3 forward the payload to the download delegate as a result or as an
            // Exception.
            case 2:
                ((DownloadCallback) this.target).delegate.onResult(this.payload);
                break;
            case 3:
                ((DownloadCallback) this.target).delegate.onError((Exception) this.payload);
                break;
            // The width is recorded first. The page listener is called only when a pager and
            // listener exist and payload is the pager's current page.
            case 4:
                ((GestureHost) this.target).measuredWidth = ((GestureHost) this.target).contentView.getWidth();
                if (((GestureHost) this.target).pager != null && ((GestureHost) this.target).pager.currentPage == (GestureHost) this.payload && ((GestureHost) this.payload) != null && ((GestureHost) this.target).pager.pageListener != null) {
                    ((GestureHost) this.target).pager.pageListener.onPageShown((GestureHost) this.payload);
                }
                break;
            // Runs off the main thread and sleeps for the hold delay. If interrupted, it posts
            // PressAction 0 and returns. After the full delay it posts PressAction 1 only if the
            // button was not released meanwhile. Both actions go through view.post so they run on
            // the view's thread.
            case 6: {
                View view = (View) this.payload;
                BuyButtonLongPressListener receiver = (BuyButtonLongPressListener) this.target;
                try {
                    Thread.sleep(receiver.holdDelayMs);
                } catch (InterruptedException ex) {
                    view.post(new PressAction(this, 0));
                    return;
                }
                if (!receiver.isReleased) {
                    view.post(new PressAction(this, 1));
                }
                break;
            }
            // Cases 7, 9 and 10 each unhook the end-icon delegate's watcher from the field in
            // payload; they differ only in the helper type the delegate is cast to.
            case 7:
                ((EditText) this.payload).removeTextChangedListener(((ClearTextHelper) ((EndIconCallback) this.target).delegate).watcher);
                break;
            case 8: {
                // The state is read once and passed to the callback before popupShowing is stored,
                // so during the callback the helper still holds the old value.
                boolean popupShowing = ((AutoCompleteTextView) this.payload).isPopupShowing();
                HelperTextWatcher watcher = (HelperTextWatcher) this.target;
                ((DropdownHelper) watcher.helper).onPopupShowingChanged(popupShowing);
                ((DropdownHelper) watcher.helper).popupShowing = popupShowing;
                break;
            }
            case 9:
                ((AutoCompleteTextView) this.payload).removeTextChangedListener(((DropdownHelper) ((EndIconCallback) this.target).delegate).watcher);
                break;
            case 10:
                ((EditText) this.payload).removeTextChangedListener(((PasswordToggleHelper) ((EndIconCallback) this.target).delegate).watcher);
                break;
            case 11: {
                // Here payload is the notifier and target is the product list. The listener list
                // is copied under its lock and the callbacks run outside it, so a listener can add
                // or remove registrations without upsetting the iteration.
                ArrayList pendingRuns = ((PurchaseNotifier) this.payload).pendingRuns;
                List products = (List) this.target;
                ArrayList snapshot;
                synchronized (pendingRuns) {
                    snapshot = new ArrayList(pendingRuns);
                }
                for (ProductListListener listener : (ArrayList<ProductListListener>) snapshot) {
                    listener.onProductsLoaded(products);
                }
                break;
            }
            case 12: {
                // Cases 12, 14 and 27 resume a continuation with Unit through resumeUndispatched.
                // Case 12 holds the continuation in target and the dispatcher in payload; cases 14
                // and 27 swap them.
                Unit unit = Unit.INSTANCE;
                ((CancellableContinuation) this.target).resumeUndispatched((CoroutineDispatcher) this.payload, unit);
                break;
            }
            case 13:
                try {
                    System.currentTimeMillis();
                    ((BinderQueueHolder) this.target).queue.offer((IBinder) this.payload);
                } catch (Throwable e5) {
                    // Failures are ignored.
                }
                break;
            case 14: {
                Unit unit = Unit.INSTANCE;
                ((CancellableContinuation) this.payload).resumeUndispatched((CoroutineDispatcher) this.target, unit);
                break;
            }
            case 15:
                ((com.bugsnag.android.o) this.target).x.b((w0_2) this.payload);
                break;
            case 16: {
                f0_2 report = (f0_2) this.payload;
                s0 reportDelegate = (s0) this.target;
                // Failures while building or sending the report are logged as a warning and never
                // thrown out of run.
                try {
                    reportDelegate.a.d("InternalReportDelegate - sending internal event");
                    ReportConfig config = (ReportConfig) reportDelegate.b;
                    F delivery = config.delivery;
                    TaggedHolder deliveryParams = config.deliveryParamsFor(report);
                    // Delivery happens only for a D_2 instance. Before sending, the headers gain
                    // the internal-error marker and lose the API key header, then the report bytes
                    // and integrity token go out with the slotA string.
                    if (delivery instanceof D_2) {
                        Map headers = (Map) deliveryParams.slotB;
                        headers.put("Bugsnag-Internal-Error", "bugsnag-android");
                        headers.remove("Bugsnag-Api-Key");
                        ((D_2) delivery).b((String) deliveryParams.slotA, report.toByteArray(), Deliverable$DefaultImpls.getIntegrityToken(report), headers);
                    }
                } catch (Exception e2) {
                    reportDelegate.a.w("Failed to report internal event to Bugsnag", e2);
                }
                break;
            }
            case 17: {
                S0_2 session = (S0_2) this.payload;
                X0_2 tracker = (X0_2) this.target;
                B0_2 logger = tracker.k;
                try {
                    logger.d("SessionTracker#trackSessionIfNeeded() - attempting initial delivery");
                    // Ordinal 0 is logged as sent, 1 is stored through h_2 for later delivery, and
                    // 2 is dropped. Any other ordinal leaves only the earlier debug line.
                    switch (tracker.a(session).ordinal()) {
                        case 1:
                            logger.h("Storing session payload for future delivery");
                            ((W0_2) tracker.h_2.get()).h(session);
                            break;
                        case 0:
                            logger.d("Sent 1 new session to Bugsnag");
                            break;
                        case 2:
                            logger.h("Dropping invalid session tracking payload");
                            break;
                    }
                } catch (Exception e) {
                    logger.w("Session tracking payload failed", e);
                }
                break;
            }
            case 18: {
                // The "parser error:" message is delivered only when the target's M field is set;
                // otherwise the payload is discarded.
                com.zk.adengine.lk_interfaces.b_2 listener = ((com.zk.adengine.lk_sdk.f_2) this.target).M;
                if (listener != null) {
                    listener.a("parser error:" + (String) this.payload);
                }
                break;
            }
            case 19:
                ((com.zk.adengine.lk_sdkwrapper.d_2) this.target).a.e((HashMap) this.payload);
                break;
            case 20: {
                ClientConnection connection = (ClientConnection) this.target;
                // The store is looked up by the connection's API key; if none is registered, the
                // result is ignored.
                PaidUserStore store = (PaidUserStore) ((ApiManager) connection.manager).clients.get((ApiKey) connection.apiKey);
                if (store == null) {
                    break;
                }
                ConnectionStatus status = (ConnectionStatus) this.payload;
                boolean success = status.code == 0;
                // A non-zero code counts as failure and is passed on unchanged.
                if (!success) {
                    store.onConnectionFailed(status, null);
                    break;
                }

                connection.serviceReady = true;
                com.google.android.gms.common.api.e_2 client = (com.google.android.gms.common.api.e_2) connection.client;
                // A client that needs no sign-in requests the service at once with its
                // connectionless scopes. A SecurityException there disconnects the client and
                // reports ConnectionStatus(10) instead.
                if (!client.requiresSignIn()) {
                    try {
                        client.getRemoteService(null, client.getScopesForConnectionlessNonSignIn());
                    } catch (SecurityException e) {
                        client.disconnect("Failed to get service from broker.");
                        store.onConnectionFailed(new ConnectionStatus(10), null);
                    }
                    break;
                }
                if (connection.serviceReady) {
                    com.google.android.gms.common.internal.m accessor = (com.google.android.gms.common.internal.m) connection.accountAccessor;
                    // Without an account accessor the request waits; case 21 later stores the
                    // accessor and scopes and makes the request itself while serviceReady is true.
                    if (accessor == null) {
                        break;
                    }

                    client.getRemoteService(accessor, (Set) connection.scopes);
                }
                break;
            }
            case 21: {
                // Here payload is the sign-in result and target is the coordinator.
                SignInResult result = (SignInResult) this.payload;
                ConnectionStatus status = result.status;
                boolean success = status.code == 0;
                SignInCoordinator coordinator = (SignInCoordinator) this.target;
                if (success) {
                    A_2 response = result.response;
                    com.google.android.gms.common.internal.F.e(response);
                    ConnectionStatus accountStatus = response.e;
                    // A non-zero account status fails the connection and disconnects. The return
                    // then skips the shared disconnect at the end, so the client is disconnected
                    // once.
                    if (accountStatus.code != 0) {
                        String statusText = String.valueOf(accountStatus);
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(statusText), new Exception());
                        coordinator.connection.onConnectionFailed(accountStatus);
                        coordinator.client.disconnect();
                        return;
                    }
                    ClientConnection connection = coordinator.connection;
                    com.google.android.gms.common.internal.m accessor = null;
                    IBinder binder = response.d;
                    if (binder != null) {
                        int stubFlag = com.google.android.gms.common.internal.a_2.d;
                        // queryLocalInterface returns the in-process implementation when there is
                        // one; otherwise the binder is wrapped in a W proxy.
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        accessor = localInterface instanceof com.google.android.gms.common.internal.m
                                ? (com.google.android.gms.common.internal.m) localInterface
                                : new W(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                    }
                    Set scopes;
                    // Both an accessor and scopes are needed. If either is missing, the connection
                    // fails with ConnectionStatus(4) instead.
                    if (accessor != null && (scopes = coordinator.scopes) != null) {
                        connection.accountAccessor = accessor;
                        connection.scopes = scopes;
                        if (connection.serviceReady) {
                            ((com.google.android.gms.common.api.e_2) connection.client).getRemoteService(accessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        connection.onConnectionFailed(new ConnectionStatus(4));
                    }
                } else {
                    coordinator.connection.onConnectionFailed(status);
                }
                coordinator.client.disconnect();
                break;
            }
            case 22: {
                // Runs the first task, then keeps polling the dispatcher. A throwing task goes to
                // the coroutine exception handler with an empty context, so the loop goes on. The
                // loop ends when the poll returns null.
                int count = 0;
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable error) {
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, error);
                    }

                    TaskQueueDispatcher dispatcher = (TaskQueueDispatcher) this.target;
                    Runnable dispatchedTask = dispatcher.pollTask();
                    if (dispatchedTask == null) {
                        break;
                    }

                    // The polled task is stored before the yield check, so a re-dispatched run
                    // starts with it. With 20 queued tasks and a delegate that needs dispatch:
                    // after the 16th task runs, the 17th is polled, count reaches 16, and this
                    // runnable is dispatched again to start at the 17th.
                    this.payload = dispatchedTask;
                    count++;
                    // After 16 tasks, yield to the underlying dispatcher if it needs to dispatch.
                    if (count >= 16 && dispatcher.delegate.isDispatchNeeded(dispatcher)) {
                        dispatcher.delegate.dispatch(dispatcher, this);
                        break;
                    }
                }
                break;
            }

            // Cases 23 and 24 set the bitmap on the blur view's image view, or the drawable as the
            // background view's background.
            case 23:
                ((IndicatorImageView) BlurImageView.getImageView((BlurImageView) ((MultiTypeHandler) this.target).payload)).setImageBitmap((Bitmap) this.payload);
                break;
            case 24:
                ((IndicatorImageView) BlurImageView.getBackgroundView((BlurImageView) ((MultiTypeHandler) this.target).payload)).setBackground((BitmapDrawable) this.payload);
                break;
            case 25: {
                Bitmap bitmap = (Bitmap) this.payload;
                // A null bitmap is ignored. Otherwise it is wrapped with the host view's Resources
                // and set as the frame view's background.
                if (bitmap != null) {
                    ProxyAdapter adapter = (ProxyAdapter) this.target;
                    Resources resources = BlurImageView.getHostView((BlurImageView) adapter.delegate).getResources();
                    BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                    ((IndicatorImageView) BlurImageView.getFrameView((BlurImageView) adapter.delegate)).setBackground(drawable);
                }
                break;
            }

            case 26:
                this.dispatchUpdate();
                break;
            case 27: {
                Unit unit = Unit.INSTANCE;
                ((CancellableContinuation) this.payload).resumeUndispatched((CoroutineDispatcher) this.target, unit);
                break;
            }
            // Wraps the bitmap with the host view's Resources and hands the drawable to the blur
            // view's applyBackground.
            case 28: {
                MultiTypeHandler handler = (MultiTypeHandler) this.target;
                Resources resources = BlurImageView.getHostView((BlurImageView) handler.payload).getResources();
                Bitmap bitmap = (Bitmap) this.payload;
                BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                ((BlurImageView) handler.payload).applyBackground(drawable);
                break;
            }
            // Covers type 5 and every type with no case: the reward ad is shown with the payload
            // activity when one is given, and through the no-argument showAD otherwise.
            default: {
                BaseRewardAd rewardAd = (BaseRewardAd) this.target;
                Activity activity = (Activity) this.payload;
                if (activity != null) {
                    rewardAd.showAD(activity);
                } else {
                    rewardAd.showAD();
                }
                break;
            }
        }

    }
}
