/*
 * Adapts many callback, listener and config interfaces onto one stored delegate: each constructor
 * picks the delegate and a kind code, and each method casts the delegate to the single type it
 * needs, so calling a method on an instance built for another purpose fails with a
 * ClassCastException. Only F, onResponse and onFailure branch on kind. resolveUrl is the one
 * method that replaces the delegate after construction, keeping a URL scheme between calls. The
 * static pendingCall is shared by all instances and supplies the ad adapter that the two failure
 * notifiers report to.
 */
package app.http;

import app.news.NewsGridManager;
import app.news.TaskRunnable;

import F0.f_2;

import app.player.ui.PlayerComponent;

import app.compliance.state.PreferenceStateController;

import U0.B_2;
import U0.D_2;
import U0.H_2;
import U0.t_2;
import U0.u_2;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.lifecycle.MutableLiveData;

import app.sharing.VideoSharePanel;

import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleCallback;
import com.ixtenix.talkingfriends.view.puzzle.progress.model.ProgressPuzzleStatus;
import com.ixtenix.talkingginger.Main;
import com.vivo.unionsdk.utils.LOG;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.FloatBuffer;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import y1.O_2;
import y1.j;

import app.texture.Mesh;
import app.texture.TextureEntry;
import app.analytics.AnalyticsLogger;
import app.ads.interstitial.AdSelectorLoader;
import app.ads.api.AdEventListener;
import app.ads.config.ConsentConfigProvider;
import app.compliance2.ComplianceCheckResult;
import app.compliance2.VendorInfo;
import app.compliance3.ComplianceManager;
import app.compliance3.ComplianceResultMapper;
import media.cache.AviData;
import app.ads.errors.AdLoadError;
import app.ads.errors.AdPlayError;
import webview.PreloadWebViewHolder;
import mediation.AdapterProxy;
import dialog.TransitionState;
import viewmodel.PlayerViewModel;
import castmenu.CastMenuState;
import casting.CastState;
import imaging.BlurUtils;
import blurview.BlurImageView;
import bitmaps.BitmapReadyListener;
import app.callbacks2.ResultCallback;

public final class ProxyAdapter implements ProgressPuzzleCallback, Callback, u_2, U0.a_2,
        com.zk.adengine.lk_interfaces.b_2, com.zk.adengine.lk_expression.d_2, ConsentConfigProvider,
        BitmapReadyListener, com.vivo.unionsdk.r.b_2, j, ResultCallback {
    public static ProxyAdapter instance;
    public static NewsGridManager defaultLoader;
    /**
     * Read by both notify methods, which cast its value to AdapterProxy; while it is null, both do
     * nothing.
     */
    public static MultiPurposeHelper pendingCall;
    /**
     * Set once by the constructor; the typed constructors choose it themselves, for example 4 for
     * a Handler and 23 for a thread factory.
     */
    public final int kind;
    /**
     * Its runtime type depends on the constructor used, and each method assumes the type it casts
     * to.
     */
    public Object delegate;

    /**
     * Reports a load failure with code 9 to the pending adapter's listener; nothing happens if no
     * adapter is pending or it has no listener.
     */
    public static void notifyAdFailedToLoad() {
        if (pendingCall != null) {
            final AdEventListener listener = AdapterProxy.access$getAdapterProxyCallback$p((AdapterProxy) pendingCall.value);
            if (listener != null) {
                listener.addCallback(new AdLoadError(9, "Ad failed to load"));
            }
        }
    }

    /**
     * Same guards as notifyAdFailedToLoad, but reports a show failure with code 4 through
     * setDelegate.
     */
    public static void notifyAdFailedToShow() {
        if (pendingCall != null) {
            final AdEventListener listener = AdapterProxy.access$getAdapterProxyCallback$p((AdapterProxy) pendingCall.value);
            if (listener != null) {
                listener.setDelegate(new AdPlayError(4, "Ad failed to show"));
            }
        }
    }

    /**
     * Kind 11 builds a loader over the delegate as an AssetManager and passes this adapter along;
     * every other kind treats the delegate as Resources.
     */
    @Override
    public final t_2 F(final B_2 factory) {
        switch (this.kind) {
            default: {
                return new D_2((Resources) this.delegate, H_2.b);
            }
            case 11: {
                return new U0.b_2((AssetManager) this.delegate, this);
            }
        }
    }

    /**
     * Volley's delivery marks the request delivered under its lock, so code locking on it sees the
     * flag before the response is posted. Delivery runs on the executor built by the Handler
     * constructor.
     */
    public final void enqueueRequest(final com.android.volley.Request request, final com.android.volley.Response response, final TaskRunnable taskRunnable) {
        // A new delivery object is built on every call around the delegate, so it keeps no state
        // of its own between requests.
        new com.android.volley.ExecutorDelivery((f_2) this.delegate).postResponse(request, response, taskRunnable);
    }

    public final void putCacheControlHeader(final String value) {
        // Lower-casing with the root locale keeps the key the same on any device language; put
        // replaces any existing entry under that key with a one-element mutable list rather than
        // adding to it.
        final String lowerCase = "Cache-Control".toLowerCase(Locale.ROOT);
        ((LinkedHashMap) this.delegate).put(lowerCase, CollectionsKt.mutableListOf(new String[] { value }));
    }

    /**
     * Parses an animation from a network stream as JSON or zip; a null content type counts as
     * JSON. With a cache key, the stream is first written to a cache file and parsed from that
     * file, and a successful parse then renames the file to its final name. Without a key, the
     * stream is parsed directly and nothing is cached. Any throwable, checked or not, is rethrown
     * unchanged.
     */
    public final com.airbnb.lottie.LottieResult parseAnimationStream(final Context context, final String url, final InputStream inputStream, String contentType, final String cacheKey) {
        try {
            com.airbnb.lottie.LottieResult result;
            CacheFileType cacheFileType;
            ZipInputStream zipInputStream;
            if (contentType == null) {
                contentType = "application/json";
            }
            final MultiPurposeHelper cache = (MultiPurposeHelper) this.delegate;
            // The query string is cut off before the extension test, so "a/b.lottie?v=2" becomes
            // "a/b.lottie" and takes the zip path; contains also matches a zip content type that
            // carries parameters.
            if (!contentType.contains("application/zip") && !contentType.contains("application/x-zip") && !contentType.contains("application/x-zip-compressed") && !url.split("\\?")[0].endsWith(".lottie")) {
                C1.b_2.b();
                cacheFileType = CacheFileType.JSON;
                if (cacheKey != null) {
                    final File cacheFile = cache.writeCacheFile(url, inputStream, cacheFileType);
                    // The network stream has been consumed by the cache write, so parsing reads
                    // the written file; only this cached branch hands the url to the parser.
                    result = O_2.c(new FileInputStream(cacheFile.getAbsolutePath()), url);
                }
                else {
                    result = O_2.c(inputStream, null);
                }
            }
            else {
                C1.b_2.b();
                cacheFileType = CacheFileType.ZIP;
                if (cacheKey != null) {
                    final File cacheFile = cache.writeCacheFile(url, inputStream, cacheFileType);
                    zipInputStream = new ZipInputStream(new FileInputStream(cacheFile));
                }
                else {
                    zipInputStream = new ZipInputStream(inputStream);
                }
                try {
                    // As in the JSON branch, the url reaches the parser only when a cache key was
                    // given.
                    result = O_2.b(context, zipInputStream, cacheKey != null ? url : null);
                }
                finally {
                    // close quietly; only runtime failures are passed on
                    try {
                        zipInputStream.close();
                    }
                    catch (final RuntimeException e) {
                        throw e;
                    }
                    catch (final Exception ignored) {
                    }
                }
            }
            // Only a successful parse is kept: the file was written under a temp name, and
            // removing ".temp" from its absolute path gives the name it is moved to.
            if (cacheKey != null && result.getValue() != null) {
                final String fileName = MultiPurposeHelper.cacheFileName(url, cacheFileType, true);
                final File tempFile = new File(cache.getNetworkCacheDir(), fileName);
                final String finalPath = tempFile.getAbsolutePath().replace(".temp", "");
                final File finalFile = new File(finalPath);
                final boolean renameTo = tempFile.renameTo(finalFile);
                finalFile.toString();
                C1.b_2.b();
                // A failed rename is only logged; the parsed result is still returned.
                if (!renameTo) {
                    C1.b_2.a("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + finalFile.getAbsolutePath() + ".");
                }
            }
            return result;
        }
        catch (final Throwable t) {
            // sneakyThrow never returns, so this throw is never reached; writing it lets the
            // method end without a return value.
            throw sneakyThrow(t);
        }
    }

    /**
     * The channel reader always gets an answer: on failure it receives an empty channel, after the
     * error's details are logged when an error object was passed.
     */
    @Override
    public final void onDataLoadFailed(final com.vivo.unionsdk.r.a_2 error) {
        if (error != null) {
            LOG.e("NetChannelReader", "requestChannelInfo, error = " + error.OooO0O0() + ", error code = " + error.OooO00o());
        }
        ((com.vivo.unionsdk.k.b_2) this.delegate).onReadResult("");
    }

    /**
     * Only an entity of the channel type yields a channel, which is forwarded as read even when
     * empty; any other entity, null included, is logged as a parse error and reported as "".
     * hasChannel feeds only the log line.
     */
    @Override
    public final void onDataLoadSucceeded(final com.vivo.unionsdk.r.h entity) {
        String channel;
        if (entity instanceof com.vivo.unionsdk.k.e_2) {
            final com.vivo.unionsdk.k.e_2 channelEntity = (com.vivo.unionsdk.k.e_2) entity;
            channel = channelEntity.OooO0OO();
            final boolean hasChannel = !TextUtils.isEmpty(channel);
            final StringBuilder sb = new StringBuilder("requestChannelInfo, msg = ");
            sb.append(channelEntity.OooO0Oo());
            sb.append(", code = ");
            sb.append(channelEntity.OooO00o());
            sb.append(", hasChannel = ");
            sb.append(hasChannel);
            LOG.i("NetChannelReader", sb.toString());
        }
        else {
            LOG.d("NetChannelReader", "requestChannelInfo, entity parse error!");
            channel = "";
        }
        ((com.vivo.unionsdk.k.b_2) this.delegate).onReadResult(channel);
    }

    /**
     * Runs the wrapper's end action once on "anim_end" and then clears it, so a repeated event
     * does nothing; other events and null are ignored. Because the field is cleared after the run,
     * an action that throws stays set.
     */
    @Override
    public final void t(final String event, final int value, final String extra) {
        if (event != null) {
            if (event.equals("anim_end")) {
                final com.zk.adengine.lk_sdkwrapper.a_2 wrapper = (com.zk.adengine.lk_sdkwrapper.a_2) this.delegate;
                final Runnable endAction = wrapper.h;
                if (endAction != null) {
                    endAction.run();
                    wrapper.h = null;
                }
            }
        }
    }

    @Override
    public final void y(final String name, final int first, final int second, final HashMap hashMap) {
    }

    @Override
    public final void k(final String name, final int first, final int second, final int third, final HashMap hashMap) {
    }

    /**
     * Kind 6 loads the ad selector config from the body; every other kind resumes a waiting
     * continuation.
     */
    @Override
    public final void onResponse(final Call call, final Response response) {
        switch (this.kind) {
            case 6: {
                final AdSelectorLoader adSelectorLoader = (AdSelectorLoader) this.delegate;
                if (response.isSuccessful()) {
                    final Object body = response.body();
                    if (body != null) {
                        try {
                            // The whole body is read into memory in 1 KB chunks and then decoded
                            // by new String(byte[]) with the platform default charset.
                            final InputStream inputStream = ((ResponseBody) body).source().inputStream();
                            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            final byte[] array = new byte[1024];
                            while (true) {
                                final int read = inputStream.read(array);
                                if (read == -1) {
                                    break;
                                }
                                byteArrayOutputStream.write(array, 0, read);
                            }
                            final byte[] byteArray = byteArrayOutputStream.toByteArray();
                            AdSelectorLoader.loadAdSelector(adSelectorLoader, new String(byteArray));
                            return;
                        }
                        catch (final IOException ex) {
                            // A read failure is reported as an ad load failure; the finally block
                            // closes the body on this path and on the success return alike.
                            notifyAdFailedToLoad();
                        }
                        finally {
                            ((ResponseBody) body).close();
                        }
                        return;
                    }
                }
                // Reached for an unsuccessful status or a null body, both reported as a load
                // failure.
                notifyAdFailedToLoad();
                return;
            }
            default: {
                final CancellableContinuationImpl continuation = (CancellableContinuationImpl) this.delegate;
                if (response.isSuccessful()) {
                    // Retrofit can give a null body even for a successful response, and that null
                    // is what the continuation then receives.
                    continuation.resumeWith(response.body());
                }
                else {
                    // An unsuccessful status resumes with D.h.p of an HttpException built from the
                    // response, the same route onFailure takes for a transport error.
                    continuation.resumeWith(D.h.p(new HttpException(response)));
                }
                return;
            }
        }
    }

    /**
     * Mirrors onResponse: kind 6 reports an ad load failure, and any other kind resumes the
     * continuation with D.h.p of the throwable.
     */
    @Override
    public final void onFailure(final Call call, final Throwable t) {
        switch (this.kind) {
            case 6: {
                notifyAdFailedToLoad();
                return;
            }
            default: {
                ((CancellableContinuationImpl) this.delegate).resumeWith(D.h.p(t));
                return;
            }
        }
    }

    /**
     * Order matters. A pending share first deactivates the open sub-panel, and nothing more happens
     * without a share listener. Files under external storage go to the listener and connect. Other
     * files are stored as a URI for the share intent. A null video completes a pending share with
     * the stored URI and runs it once. The panel is shown unless the open sub-panel is still
     * active.
     */
    public final void applyLocalFile(final AviData video) {
        final VideoSharePanel panel = (VideoSharePanel) this.delegate;
        // A cancelled share stops here, before the sub-panel and the panel's content are touched.
        if (panel.shareCancelled) {
            return;
        }
        if (panel.shareTask != null) {
            final TransitionState fallback = panel.activePanel;
            if (fallback != null) {
                fallback.deactivate();
                panel.activePanel = null;
            }
        }
        if (panel.shareListener == null) {
            return;
        }
        if (video != null) {
            final String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            final String file = video.file;
            // A plain string prefix test: "/storage/emulated/0/v.mp4" goes to the share listener
            // when the storage root is "/storage/emulated/0", and any other path takes the URI
            // branch.
            if (file.startsWith(absolutePath)) {
                if (panel.shareListener == null) {
                    return;
                }
                panel.shareListener.file = new File(file);
                if (panel.shareListener == null) {
                    return;
                }
                panel.shareListener.connection.connect();
            }
            else {
                // The URI is kept on the panel so a later call with a null video can attach it; it
                // goes into the intent now only if an intent already exists.
                final Uri uri = panel.videoUri = Uri.fromFile(new File(file));
                if (panel.shareIntent != null) {
                    panel.shareIntent.putExtra("android.intent.extra.STREAM", uri);
                }
            }
        }
        else if (panel.shareTask != null && panel.shareIntent != null && panel.videoUri != null) {
            // Needs task, intent and URI together; clearing the task after it runs means a second
            // null call cannot share again.
            panel.shareIntent.putExtra("android.intent.extra.STREAM", panel.videoUri);
            panel.shareTask.run();
            panel.shareTask = null;
        }
        // Every call that reaches this point dismisses the thumbnail holder.
        if (panel.thumbnailHolder != null) {
            panel.thumbnailHolder.dismiss();
        }
        if (panel.activePanel != null && panel.activePanel.active) {
            return;
        }
        panel.showContent();
    }

    /**
     * With no casting-menu state registered, a new LiveData holding DISCONNECTED is returned; it
     * is not stored, so each such call gets a different object.
     */
    public final MutableLiveData getCastingMenuStatus() {
        final CastMenuState state = (CastMenuState) ((PlayerViewModel) this.delegate).componentStates.get(PlayerComponent.CASTING_MENU);
        MutableLiveData mutableLiveData;
        if (state != null) {
            mutableLiveData = state.castState;
        }
        else {
            mutableLiveData = new MutableLiveData<>(CastState.DISCONNECTED);
        }
        return mutableLiveData;
    }

    /**
     * Same lookup as getCastingMenuStatus, with a new LiveData holding "" as the fallback.
     */
    public final MutableLiveData getCastingMenuText() {
        final CastMenuState state = (CastMenuState) ((PlayerViewModel) this.delegate).componentStates.get(PlayerComponent.CASTING_MENU);
        MutableLiveData mutableLiveData;
        if (state != null) {
            mutableLiveData = state.text;
        }
        else {
            mutableLiveData = new MutableLiveData<>("");
        }
        return mutableLiveData;
    }

    /**
     * Each compliance query builds a new checker, so it reflects the controller's state at call
     * time.
     * The lookups ask the checker's queries in the order the checker declares them, counted from
     * its vendor opt-out query (the argument shapes match one for one, the source-vendor query
     * among them); no file shows which of ConsentConfigProvider's names each lookup answers,
     * beyond the two vendor ones.
     */
    @Override
    public final VendorInfo getBooleanConfig(final String vendorId) {
        final ComplianceManager complianceManager = (ComplianceManager) this.delegate;
        final ComplianceResultMapper listenerFactory = complianceManager.listenerFactory;
        // The opt-out info is returned as the checker gives it; every other lookup below passes
        // its answer through ComplianceResultMapper.map.
        return ((PreferenceStateController) complianceManager.getCompliance()).getChecker().getVendorOptOutInfo(vendorId);
    }

    @Override
    public final ComplianceCheckResult getStringConfig(final String s) {
        final ComplianceManager complianceManager = (ComplianceManager) this.delegate;
        final ComplianceResultMapper listenerFactory = complianceManager.listenerFactory;
        return ComplianceResultMapper.map(((PreferenceStateController) complianceManager.getCompliance()).getChecker().getIabConsent(s));
    }

    @Override
    public final ComplianceCheckResult getIntConfig(final String s) {
        final ComplianceManager complianceManager = (ComplianceManager) this.delegate;
        final ComplianceResultMapper listenerFactory = complianceManager.listenerFactory;
        return ComplianceResultMapper.map(((PreferenceStateController) complianceManager.getCompliance()).getChecker().getGamecenterConsent(s));
    }

    @Override
    public final ComplianceCheckResult getPlacementConfig(final String s) {
        final ComplianceManager complianceManager = (ComplianceManager) this.delegate;
        final ComplianceResultMapper listenerFactory = complianceManager.listenerFactory;
        return ComplianceResultMapper.map(((PreferenceStateController) complianceManager.getCompliance()).getChecker().getAdConsent(s));
    }

    @Override
    public final ComplianceCheckResult getDefaultConfig() {
        final ComplianceManager complianceManager = (ComplianceManager) this.delegate;
        final ComplianceResultMapper listenerFactory = complianceManager.listenerFactory;
        return ComplianceResultMapper.map(((PreferenceStateController) complianceManager.getCompliance()).getChecker().getPrivacyConsent());
    }

    @Override
    public final ComplianceCheckResult getRemoteConfig() {
        final ComplianceManager complianceManager = (ComplianceManager) this.delegate;
        final ComplianceResultMapper listenerFactory = complianceManager.listenerFactory;
        return ComplianceResultMapper.map(((PreferenceStateController) complianceManager.getCompliance()).getChecker().getTrackingConsent());
    }

    @Override
    public final ComplianceCheckResult getFloatConfig(final String sourceVendorId) {
        final ComplianceManager complianceManager = (ComplianceManager) this.delegate;
        final ComplianceResultMapper listenerFactory = complianceManager.listenerFactory;
        return ComplianceResultMapper.map(((PreferenceStateController) complianceManager.getCompliance()).getChecker().getSourceVendorConsent(sourceVendorId));
    }

    @Override
    public final ComplianceCheckResult getSessionConfig() {
        final ComplianceManager complianceManager = (ComplianceManager) this.delegate;
        final ComplianceResultMapper listenerFactory = complianceManager.listenerFactory;
        return ComplianceResultMapper.map(((PreferenceStateController) complianceManager.getCompliance()).getChecker().getVendorConsent());
    }

    @Override
    public final ComplianceCheckResult getAdUnitConfig(final String s) {
        final ComplianceManager complianceManager = (ComplianceManager) this.delegate;
        final ComplianceResultMapper listenerFactory = complianceManager.listenerFactory;
        return ComplianceResultMapper.map(((PreferenceStateController) complianceManager.getCompliance()).getChecker().getSubscriptionConsent());
    }

    @Override
    public final ComplianceCheckResult getUrlConfig(final String s) {
        final ComplianceManager complianceManager = (ComplianceManager) this.delegate;
        final ComplianceResultMapper listenerFactory = complianceManager.listenerFactory;
        return ComplianceResultMapper.map(((PreferenceStateController) complianceManager.getCompliance()).getChecker().getAdvertisingConsent());
    }

    @Override
    public final ComplianceCheckResult getVendorConfig(final String s) {
        final ComplianceManager complianceManager = (ComplianceManager) this.delegate;
        final ComplianceResultMapper listenerFactory = complianceManager.listenerFactory;
        return ComplianceResultMapper.map(((PreferenceStateController) complianceManager.getCompliance()).getChecker().getDefaultConsent());
    }

    @Override
    public final ComplianceCheckResult getLongConfig(final String s) {
        final ComplianceManager complianceManager = (ComplianceManager) this.delegate;
        final ComplianceResultMapper listenerFactory = complianceManager.listenerFactory;
        return ComplianceResultMapper.map(((PreferenceStateController) complianceManager.getCompliance()).getChecker().getConsentForVendor(s));
    }

    /** No file shows which kind takes a permission result, or what it does with one. */
    @Override
    public final void onResult(final app.permission.PermissionRequestResult result) {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void a(final String s) {
    }

    @Override
    public final void o(final String name, final int first, final int second, final int third, final HashMap hashMap) {
    }

    public final String resolveUrl(String string) {
        String result = string;
        if (string == null) {
            result = null;
        }
        else {
            if (string.startsWith("//")) {
                // Protocol-relative URLs return early, so they never change the stored scheme.
                return new StringBuilder().append((String)this.delegate).append(string).toString();
            }
            if (string.startsWith("http://") || string.startsWith("https://")) {
                // remember the scheme for later protocol-relative URLs
                this.delegate = string.substring(0, string.indexOf("://") + 1);
            }
        }
        return result;
    }

    @Override
    public final void c(final String s) {
        ((com.zk.adengine.lk_view.B_2) this.delegate).b(s);
    }

    @Override
    public final void n(final int x, final int y, final MotionEvent motionEvent) {
    }

    @Override
    public final void p(final int x, final int y, final MotionEvent motionEvent) {
    }

    @Override
    public final void q(final String name, final int first, final int second, final int third, final HashMap hashMap) {
    }

    /**
     * Changes the given object and returns it as text: "relatedFile" is set only for a non-null s,
     * while "onclick" is always "play". On a JSONException the trace is printed and the object is
     * serialized in whatever state it reached.
     */
    public static String toPlayJson(final String s, final JSONObject jsonObject) {
        try {
            if (s != null) {
                jsonObject.put("relatedFile", (Object)s);
            }
            jsonObject.put("onclick", (Object)"play");
            return jsonObject.toString();
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            return jsonObject.toString();
        }
    }

    /**
     * Resets the first selected matrix to a 0 to 1 orthographic range, binds the texture with an
     * opaque white color, and draws four vertices from the chosen mesh buffers. Blending is
     * enabled only for a transparent texture. Afterwards the client states it enabled are turned
     * off again.
     */
    public final void drawTexturedQuad(final GL10 gl10, final TextureEntry textureEntry, final Integer n) {
        gl10.glShadeModel(7424);
        gl10.glMatrixMode(5889);
        gl10.glLoadIdentity();
        gl10.glOrthof(0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 400.0f);
        gl10.glEnable(3553);
        if (textureEntry.transparent) {
            gl10.glEnable(3042);
            gl10.glBlendFunc(1, 771);
        }
        gl10.glEnableClientState(32884);
        gl10.glEnableClientState(32888);
        gl10.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        gl10.glBindTexture(3553, textureEntry.textureId);
        final Mesh mesh = (Mesh)this.delegate;
        FloatBuffer vertexBuffer;
        // n picks one of the five numbered buffer pairs, 0 to 4, and null takes the default pair;
        // any other value leaves both pointers null.
        if (n == null) {
            vertexBuffer = mesh.vertexBuffer;
        }
        else {
            vertexBuffer = n.intValue() == 0 ? mesh.vertexBuffer0
                    : n.intValue() == 1 ? mesh.vertexBuffer1
                    : n.intValue() == 2 ? mesh.vertexBuffer2
                    : n.intValue() == 3 ? mesh.vertexBuffer3 : n.intValue() == 4 ? mesh.vertexBuffer4 : null;
        }
        // Vertex and texture coordinates both use two components per vertex and a stride of 0,
        // which means tightly packed.
        final int coordsPerVertex = 2;
        gl10.glVertexPointer(coordsPerVertex, 5126, 0, vertexBuffer);
        FloatBuffer texCoordBuffer = null;
        if (n == null) {
            texCoordBuffer = mesh.texCoordBuffer;
        }
        else if (n.intValue() == 0) {
            texCoordBuffer = mesh.texCoordBuffer0;
        }
        else if (n.intValue() == 1) {
            texCoordBuffer = mesh.texCoordBuffer1;
        }
        else if (n.intValue() == 2) {
            texCoordBuffer = mesh.texCoordBuffer2;
        }
        else if (n.intValue() == 3) {
            texCoordBuffer = mesh.texCoordBuffer3;
        }
        else if (n.intValue() == 4) {
            texCoordBuffer = mesh.texCoordBuffer4;
        }
        gl10.glTexCoordPointer(coordsPerVertex, 5126, 0, texCoordBuffer);
        gl10.glMatrixMode(5888);
        // The matrix is pushed and reset only around the draw, so the caller's matrix is back in
        // place once the draw is done.
        gl10.glPushMatrix();
        gl10.glLoadIdentity();
        gl10.glDrawArrays(5, 0, 4);
        gl10.glPopMatrix();
        gl10.glDisableClientState(32884);
        gl10.glDisableClientState(32888);
        // Blending is turned off only when this call turned it on.
        if (textureEntry.transparent) {
            gl10.glDisable(3042);
        }
    }

    @Override
    public final O0.e_2 a(final AssetManager assetManager, final String s) {
        return new O0.k_2(assetManager, s, 1);
    }

    /**
     * A null bitmap is ignored. A positive blurRadius is truncated, so 7.9 gives 7 and 0.5 gives
     * 0; zero or a negative radius uses 10. The blur runs on the calling thread, and the result is
     * posted to the main thread in a TaskRunnable built with 25, this adapter and the blurred
     * bitmap.
     */
    @Override
    public final void applyBlur(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        final BlurImageView view = (BlurImageView)this.delegate;
        final Context context = BlurImageView.contextOf(view);
        final float blurRadius = view.blurRadius;
        int radius;
        if (blurRadius > 0.0f) {
            radius = (int)blurRadius;
        }
        else {
            radius = 10;
        }
        bitmap = BlurUtils.blur(context, bitmap, radius);
        BlurUtils.postToMainThread(new TaskRunnable(25, this, bitmap));
    }

    /**
     * Marks the close as being for the purchase screen and turns off the interstitial before the
     * current soft view is closed, then gives the status to the buy-view helper before soft view 5
     * opens.
     */
    public final void openPuzzlePurchase(final ProgressPuzzleStatus status) {
        final Main component = (Main)this.delegate;
        component.progressPuzzleViewHelper.setShowInterstitialOnClose(false);
        component.closePuzzleSoftViewForPurchaseScreen = true;
        component.checkAndCloseSoftView(478921358);
        component.toothPasteBuyViewHelper.puzzleStatus = status;
        component.checkAndOpenSoftView(5);
    }

    public ProxyAdapter(final int kind) {
        this.kind = kind;
    }

    public ProxyAdapter(final Object delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kind 4; the wrapped handler is the delegate enqueueRequest builds its delivery on.
     */
    public ProxyAdapter(final Handler handler) {
        this.kind = 4;
        this.delegate = new f_2(handler);
    }

    /**
     * Kind 1 for resolveUrl: "https:" is prefixed to protocol-relative URLs until an absolute URL
     * replaces it.
     */
    public ProxyAdapter() {
        this.kind = 1;
        this.delegate = "https:";
    }

    /**
     * Kind 0; the helper is the cache that parseAnimationStream writes to and renames files in.
     */
    public ProxyAdapter(final MultiPurposeHelper helper, final PreloadWebViewHolder holder) {
        this.kind = 0;
        this.delegate = helper;
    }

    /**
     * Kind 7 for drawTexturedQuad, which takes all of its buffers from the mesh.
     */
    public ProxyAdapter(final Mesh mesh, final GL10 gl10) {
        this.kind = 7;
        this.delegate = mesh;
        final String glGetString = gl10.glGetString(7939);
        final boolean b = gl10 instanceof GL11;
        glGetString.contains("GL_OES_draw_texture");
    }

    public ProxyAdapter(final AnalyticsLogger delegate) {
        final int n = 25;
        this.kind = n;
        this.delegate = delegate;
    }

    /**
     * Kind 23: no core threads and no practical upper bound, and a SynchronousQueue holds no
     * tasks, so each task runs on an idle thread or a new one, and idle threads end after 60
     * seconds.
     */
    public ProxyAdapter(final java.util.concurrent.ThreadFactory threadFactory) {
        this.kind = 23;
        this.delegate = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    /**
     * Builds a fresh insertion-ordered map from the headers' map. Keys are kept as given here; only
     * putCacheControlHeader lower-cases its key.
     */
    public ProxyAdapter(final coil3.network.NetworkHeaders headers) {
        this.kind = 2;
        final Map map = headers.asMap();
        final LinkedHashMap delegate = new LinkedHashMap<Object, Object>();
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            delegate.put(entry.getKey(), xd.y_2.j2((Collection) entry.getValue()));
        }
        this.delegate = delegate;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original throwable is thrown
        // exactly as it was passed in.
        throw (T) thrown;
    }
}
