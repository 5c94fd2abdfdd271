/*
 * Bundles many unrelated callback and helper roles into one class: the constructor fixes an
 * integer variant and a single payload object, and each method casts that payload to the type its
 * role needs. A method called on an instance built for a different role fails with
 * ClassCastException or NullPointerException, so creation and use must agree. Some roles chain:
 * the cache helpers build names with cacheFileName and write under getNetworkCacheDir,
 * saveToGallery relies on the Pattern created for variant 16, and the latch roles pair a waiting
 * side with release, onSuccess or onFailure counting down. Several interface methods are empty or
 * only check their arguments.
 */
package app.http;

import C.n;

import Nd.s;

import U0.B_2;
import U0.D_2;
import U0.G_2;
import U0.I_2;
import U0.J_2;
import U0.t_2;
import U0.u_2;

import X0.h;

import ads.AdEventListener;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.CancellableContinuationImpl;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.graphics.i;
import androidx.documentfile.provider.DocumentFile;

import b4.o;

import callbacks.FrameListener;
import callbacks.MenuUpdate;

import com.ixtenix.felis.billing.core.domain.PurchaseVerificationDataImpl;
import com.ixtenix.inventory.api.core.AdUnits;
import com.ixtenix.talkingginger.TalkingGingerApplication;
import com.qq.e.comm.plugin.h0.m;

import control.PlayerControl;

import app.popup.ThreadGuard;

import fragments.FragmentRef;
import fragments.Host;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.json.JsonParser2;
import app.json.MoshiJsonConverter;

import media.MediaScanner;

import menu.MenuHolder;

import org.json.JSONException;
import org.json.JSONObject;

import app.player.ui.PlayerComponent;

import app.prefs.PreferencesHelper;

import r0.w_2;

import requests.ContainerRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import s3.f_2;

import app.imageloader.ScopeProvider;

import surface.SurfaceProvider;

import uistate.ComponentState;

import vd.k_2;

import billing2.ProcessorState;
import billing2.VerificationState;

import app.player.view.JwPlayerSurfaceHost;

public final class MultiPurposeHelper implements n, ScopeProvider, AdEventListener, u_2, I_2, h, o, com.zk.adengine.lk_interfaces.b_2, Host, ContainerRequest, Callback, s3.g, f_2, s3.d_2 {

    // Selects which of the merged behaviours this instance provides
    public final int variant;

    /**
     * Role payload, such as a parser pool, a Pattern, a latch, an InputStream, a bitmap cache map
     * or a continuation; it is public and mutable, so it can also be set after construction.
     */
    public Object value;
    public static MultiPurposeHelper instance;

    /**
     * Leaves value null, so the boolean is not stored and value must be assigned before any method
     * that reads it.
     */
    public MultiPurposeHelper(int variant, boolean z) {
        this.variant = variant;
    }

    /**
     * Maps a stored ordinal back to its constant. Any out-of-range value throws rather than
     * returning null; with three constants, both -1 and 3 fail.
     */
    public static ProcessorState processorStateOf(int ordinal) {
        ProcessorState[] values = ProcessorState.values();
        if (ordinal >= 0 && ordinal < values.length) {
            return values[ordinal];
        }
        throw new IllegalStateException(androidx.compose.animation.a_2.r("Invalid ordinal value: '", ordinal, '\''));
    }

    /**
     * Same bounds rule as processorStateOf, with a different message.
     */
    public static VerificationState verificationStateOf(int ordinal) {
        VerificationState[] values = VerificationState.values();
        if (ordinal >= 0 && ordinal < values.length) {
            return values[ordinal];
        }
        throw new IllegalStateException(androidx.compose.animation.a_2.r("Unknown ordinal value: '", ordinal, '\''));
    }

    public static String cacheFileName(String url, CacheFileType cacheFileType, boolean temporary) {
        StringBuilder sb = new StringBuilder("lottie_cache_");
        sb.append(url.replaceAll("\\W+", ""));
        String extension = cacheFileType.extension;
        sb.append(temporary ? ".temp".concat(extension) : extension);
        return sb.toString();
    }

    /**
     * Sets only the noOutputDevice key. The device type is 2 unless a UI mode manager exists and
     * reports television mode (4), where the != 1 test is already implied; the flag becomes true
     * only when the lookup table maps that type to case 1.
     */
    public JSONObject getState(View view) {
        boolean noOutputDevice = false;
        JSONObject state = q4.b_2.a(0, 0, 0, 0);
        UiModeManager uiModeManager = x2.f_2.g;
        int currentModeType;
        int deviceType;
        if (uiModeManager != null && (currentModeType = uiModeManager.getCurrentModeType()) != 1 && currentModeType == 4) {
            deviceType = D.h.c_3;
        } else {
            deviceType = 2;
        }
        switch (q4.a_2.a[w_2.c(deviceType)]) {
            case 1:
                noOutputDevice = true;
                break;
            default:
                break;
        }

        // The checked exception is ignored, and the object is returned with whatever was set
        // before.
        try {
            state.put("noOutputDevice", noOutputDevice);
        } catch (JSONException ignored) {
        }

        return state;
    }

    /**
     * Blocks the calling thread until the host's latch reaches zero, then passes the surface
     * view's provided surface to the player control. A null latch or a null control skips the
     * attach; an interrupt abandons it and only prints the trace.
     */
    public void awaitAndAttach() {
        JwPlayerSurfaceHost host = (JwPlayerSurfaceHost) this.value;

        try {
            CountDownLatch latch = host.latch;
            if (latch != null) {
                latch.await();
                PlayerControl control = host.config;
                if (control != null) {
                    control.attachView(((SurfaceProvider) host.surfaceView).provide());
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * The update runs later on the handler's thread, not inline; the state looked up here may be
     * null when no settings component is registered.
     */
    public void postSettingsMenuState(boolean z) {
        MenuHolder holder = (MenuHolder) this.value;
        ComponentState state = (ComponentState) holder.components.get(PlayerComponent.SETTINGS_MENU);
        holder.handler.post(new MenuUpdate(7, state, z));
    }

    /**
     * A missing component and a null flow value both yield false.
     */
    public boolean isSettingsMenuActive() {
        ComponentState state = (ComponentState) ((MenuHolder) this.value).components.get(PlayerComponent.SETTINGS_MENU);
        if (state != null) {
            Boolean active = (Boolean) state.stateFlow.getValue();
            if (active != null) {
                return active;
            }
        }

        return false;
    }

    /**
     * Null input returns null. A null lazy reference goes to s.m and then to throw null, so this
     * method never returns normally without a parser.
     */
    public String serializeVerificationData(PurchaseVerificationDataImpl purchaseVerificationDataImpl) {
        if (purchaseVerificationDataImpl == null) {
            return null;
        }
        dagger.Lazy jsonParser = (dagger.Lazy) this.value;
        if (jsonParser != null) {
            return ((MoshiJsonConverter) ((JsonParser2) jsonParser.get())).toJson(PurchaseVerificationDataImpl.class, purchaseVerificationDataImpl);
        }
        s.m("jsonParser");
        throw null;
    }

    /**
     * Variant 9 wraps the held value, variant 10 combines the held Resources with the factory's
     * Uri-to-AssetFileDescriptor entry, and any other variant wraps this instance.
     */
    @Override
    public t_2 F(B_2 factory) {
        switch (this.variant) {
            case 9:
                return new U0.g((G_2) this.value);
            case 10:
                return new D_2((Resources) this.value, factory.b(Uri.class, AssetFileDescriptor.class));
            default:
                return new J_2(this);
        }
    }

    /**
     * Clears both references before pooling, so a reused parser carries no data from its last use.
     * It is synchronized because ArrayDeque itself is not thread-safe.
     */
    public synchronized void releaseToPool(M0.c parser) {
        parser.b = null;
        parser.c = null;
        ((ArrayDeque) this.value).offer(parser);
    }

    /**
     * Copies a local file into shared media storage and reports success as a boolean. From API 29
     * it inserts a MediaStore row marked pending, streams the bytes into it, clears the flag and
     * notifies the listener; earlier versions copy into a folder under external storage and start
     * a media scan. mediaType 1 means video, and any other value means image.
     */
    public boolean saveToGallery(Activity activity, File file, int mediaType, FrameListener frameListener) {
        File target = file;
        // An is_pending value of 1 keeps the row hidden from other apps until it is reset to 0
        // after the copy.
        Integer pending = 1;
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver resolver = TalkingGingerApplication.instance.getApplicationContext().getContentResolver();
            ContentValues values = new ContentValues();
            Uri contentUri;
            if (mediaType != 1) {
                contentUri = MediaStore.Images.Media.getContentUri("external_primary");
                SharedPreferences preferences = PreferencesHelper.getPreferences(TalkingGingerApplication.instance.getApplicationContext());
                // The counter is persisted, so numbering continues from the last saved image
                // instead of restarting at zero.
                long counter = preferences.getLong("IMAGE_FILE_COUNTER_KEY", 0L);

                // Find the first "name (counter).ext" that does not exist yet; any failure counts as free
                do {
                    boolean exists = false;
                    try {
                        // Requires the Pattern from variant 16: group 1 is the text before the
                        // last extension, group 2 the extension with its dot. Example: "pic.jpg"
                        // with counter 3 gives "pic (3).jpg".
                        Pattern pattern = (Pattern) this.value;
                        Matcher matcher = pattern.matcher(file.getName());
                        String baseName = null;
                        String extension = null;
                        if (matcher.find()) {
                            baseName = matcher.group(1);
                            extension = matcher.group(2);
                        }
                        // With counter 0 the original name is checked unchanged.
                        if (counter > 0L) {
                            target = new File(file.getParent(), String.format("%s (%d)%s", baseName, counter, extension));
                        }
                        DocumentFile documentFile = DocumentFile.fromSingleUri(TalkingGingerApplication.instance.getApplicationContext(), Uri.fromFile(target));
                        if (documentFile != null) {
                            exists = documentFile.exists();
                        }
                    } catch (NullPointerException | SecurityException e) {
                        exists = false;
                    }

                    if (!exists) {
                        break;
                    }
                    counter++;
                } while (counter < Long.MAX_VALUE);

                // Stores one past the chosen number; saving as "pic (3).jpg" stores 4, so the next
                // search starts there.
                preferences.edit().putLong("IMAGE_FILE_COUNTER_KEY", counter + 1L).apply();

                String name = target.getName();
                values.put("is_pending", pending);
                values.put("_display_name", name);
                values.put("mime_type", "image/jpeg");
                // relative_path joins the standard Pictures directory and the app folder with "/".
                values.put("relative_path", TextUtils.join("/", new String[]{Environment.DIRECTORY_PICTURES, "TalkingFriends"}));
            } else {
                // Videos keep the source name, with no counter search.
                contentUri = MediaStore.Video.Media.getContentUri("external_primary");
                String name = file.getName();
                values.put("is_pending", pending);
                values.put("_display_name", name);
                values.put("mime_type", "video/mp4");
                values.put("relative_path", TextUtils.join("/", new String[]{Environment.DIRECTORY_MOVIES, "TalkingFriends"}));
            }

            // Any exception in this block, such as insert returning null, ends in false.
            try {
                Uri uri = resolver.insert(contentUri, values);
                ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "w");
                FileOutputStream output = new FileOutputStream(descriptor.getFileDescriptor());
                FileInputStream input = new FileInputStream(file);
                byte[] buffer = new byte[8192];

                // Copies in 8 KB chunks; a read of 0 is treated as the end, the same as -1.
                while (true) {
                    int read = input.read(buffer);
                    if (read <= 0) {
                        break;
                    }

                    output.write(buffer, 0, read);
                }

                output.close();
                input.close();
                descriptor.close();
                // Reuses values: after clearing, the update changes only is_pending to 0, which
                // publishes the item.
                values.clear();
                values.put("is_pending", Integer.valueOf(0));
                resolver.update(uri, values, null, null);
                if (frameListener != null) {
                    frameListener.onSaved(uri, null);
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        // Before API 29 the target is the app folder directly under external storage, with the
        // source name kept.
        File destination = new File(new File(Environment.getExternalStorageDirectory(), "TalkingFriends"), file.getName());
        Random random = ThreadGuard.random;
        File parentFile = destination.getParentFile();
        String name = destination.getName();

        // Pick the first free "name(index).ext" when the file already exists
        int index = 1;
        // Collision numbering starts at 2, so "clip.mp4" becomes "clip(2).mp4", then "clip(3).mp4"
        // and so on. The index stays 1 when the file is free or its directory is missing.
        if (destination.exists()) {
            File directory = destination.getParentFile();
            if (directory.exists()) {
                String existingName = destination.getName();
                int dot = existingName.lastIndexOf(46);
                String extension = existingName.substring(dot);
                String baseName = existingName.substring(0, dot);
                index = 2;
                while (new File(directory, baseName + "(" + index + ")" + extension).exists()) {
                    index++;
                }
            }
        }

        // name equals the destination name checked above, so the same split at the last dot
        // applies.
        if (index != 1) {
            int dot = name.lastIndexOf(46);
            String extension = name.substring(dot);
            String uniqueName = i.l(name.substring(0, dot) + "(" + index + ")", extension);
            destination = new File(parentFile, uniqueName);
        }

        // mkdir creates only the last path level, and its result is not checked.
        if (!parentFile.exists()) {
            parentFile.mkdir();
        }

        // The scan starts only after a successful copy; an IOException returns false before it.
        try {
            ThreadGuard.copyFile(file, destination);
            new MediaScanner(activity, destination, frameListener).connection.connect();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Mirrors serializeVerificationData: null in gives null out, and a missing parser ends in an
     * exception.
     */
    public PurchaseVerificationDataImpl parseVerificationData(String json) {
        if (json == null) {
            return null;
        }
        dagger.Lazy jsonParser = (dagger.Lazy) this.value;
        if (jsonParser != null) {
            return (PurchaseVerificationDataImpl) ((MoshiJsonConverter) ((JsonParser2) jsonParser.get())).fromJson(PurchaseVerificationDataImpl.class, json);
        }
        s.m("jsonParser");
        throw null;
    }

    /**
     * Deletes a plain file that occupies the folder's name so mkdirs can create the directory
     * there. Neither result is checked.
     */
    public File getNetworkCacheDir() {
        C2.b_2 provider = (C2.b_2) this.value;
        File file = new File(provider.c_3.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Always writes under the temporary name, so the returned file still carries the ".temp" part.
     * It takes ownership of inputStream, and both streams are closed on every path, output first
     * and input second, even when the copy throws.
     */
    public File writeCacheFile(String url, InputStream inputStream, CacheFileType cacheFileType) throws IOException {
        String fileName = cacheFileName(url, cacheFileType, true);
        File file = new File(getNetworkCacheDir(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read != -1) {
                        output.write(buffer, 0, read);
                    } else {
                        output.flush();
                        return file;
                    }
                }
            } finally {
                output.close();
            }
        } finally {
            inputStream.close();
        }
    }

    @Override
    public void a(String message) {
    }

    /**
     * Requires a PrintWriter payload; prints the object's string form followed by a line
     * separator.
     */
    public void printLine(Serializable serializable) {
        ((PrintWriter) this.value).println(serializable);
    }

    /**
     * Reads the ad's size and position from the wrapper, truncating each to int, and posts them to
     * the main looper so the change runs on the UI thread. Any failure while reading is printed,
     * and nothing is posted.
     */
    @Override
    public void b() {
        com.zk.adengine.lk_sdkwrapper.j wrapper = (com.zk.adengine.lk_sdkwrapper.j) this.value;

        try {
            int width = (int) wrapper.c.c.c("ad_width");
            int height = (int) wrapper.c.c.c("ad_height");
            int x = (int) wrapper.c.c.c("ad_x");
            int y = (int) wrapper.c.c.c("ad_y");
            (new Handler(Looper.getMainLooper())).post(new com.zk.adengine.lk_sdkwrapper.i(this, width, height, x, y));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The variant-28 latch starts at 1, so the first call releases all waiters and later calls do
     * nothing.
     */
    @Override
    public void release() {
        ((CountDownLatch) this.value).countDown();
    }

    /**
     * Reads two bytes as a big-endian unsigned 16-bit value: 0x12 then 0x34 give 0x1234. Java
     * evaluates the left j() first, which fixes that order.
     */
    @Override
    public int d() throws IOException {
        return (j() << 8) | j();
    }

    @Override
    public void g(long size) {
    }

    /**
     * Pairs with the no-op g: no size is tracked, so the result is always 0.
     */
    @Override
    public long getSize() {
        return 0L;
    }

    @Override
    public Deferred getScope() {
        return (Deferred) this.value;
    }

    /**
     * Returns one byte in the range 0 to 255. End of stream throws instead of returning -1, so
     * callers never have to check for a sentinel.
     */
    @Override
    public short j() throws IOException {
        int read = ((InputStream) this.value).read();
        if (read == -1) {
            throw new X0.g();
        } else {
            return (short) read;
        }
    }

    @Override
    public O0.e_2 l(Uri uri) {
        return new O0.a_2((ContentResolver) this.value, uri, 0);
    }

    /**
     * Builds an EnumMap for a stored generic type such as EnumMap<Color, String>. The first type
     * argument must be a concrete Class; a raw type or a type-variable or wildcard key throws
     * JsonIOException.
     */
    @Override
    public Object m() {
        Type type = (Type) this.value;
        if (type instanceof ParameterizedType) {
            Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (keyType instanceof Class) {
                return new EnumMap((Class) keyType);
            } else {
                throw new com.google.gson.JsonIOException("Invalid EnumMap type: " + type.toString());
            }
        } else {
            throw new com.google.gson.JsonIOException("Invalid EnumMap type: " + type.toString());
        }
    }

    @Override
    public void k(String name, int first, int second, int third, HashMap params) {
    }

    @Override
    public void clear() {
    }

    /**
     * Variant 26 forwards the throwable to the held Retrofit object. Every other variant resumes
     * the held continuation with a failure Result, so the suspended caller receives the exception.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (this.variant) {
            case 26:
                m.p((retrofit2.h) this.value, throwable);
                return;
            default:
                s.f(call, "call");
                Object ignored = k_2.d;
                kotlin.Result.Failure failure = D.h.p(throwable);
                ((CancellableContinuationImpl) this.value).resumeWith(failure);
                return;
        }
    }

    /**
     * The response resumes the continuation as a success, whatever its HTTP status; statuses are
     * not distinguished here.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.variant) {
            case 26:
                m.r((retrofit2.h) this.value, response);
                return;
            default:
                s.f(call, "call");
                Object ignored = k_2.d;
                ((CancellableContinuationImpl) this.value).resumeWith(response);
                return;
        }
    }

    /**
     * Passes each argument to s.f with its name and does nothing else.
     */
    @Override
    public void onAdRequested(AdUnits adUnits, String adProviderId, Map parameters) {
        s.f(adUnits, "adUnits");
        s.f(adProviderId, "adProviderId");
        s.f(parameters, "parameters");
    }

    @Override
    public void t(String name, int first, String detail) {
    }

    /**
     * Variant 19 appends the held fragment reference; every other variant uses Object's identity
     * form.
     */
    @Override
    public String toString() {
        switch (this.variant) {
            case 19:
                return super.toString() + "{fragment=" + ((FragmentRef) this.value) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Forwards all four arguments unchanged to the held C.m.
     */
    @Override
    public void a(C.c key, t.o image, Map extras, long size) {
        ((C.m) this.value).a(key, image, extras, size);
    }

    @Override
    public Object get() {
        return this.value;
    }

    /**
     * Together with w, this role reports nothing stored: f always returns null and w always false.
     */
    @Override
    public C.d_2 f(C.c key) {
        return null;
    }

    @Override
    public boolean w(C.c key) {
        return false;
    }

    /**
     * Variant 7 wraps the context in a new S0.d_2.
     */
    public MultiPurposeHelper(Context context) {
        this.variant = 7;
        this.value = new S0.d_2(context);
    }

    /**
     * Builds the payload for variants that own it: 14 an empty parser pool for releaseToPool, 16
     * the Pattern used by saveToGallery, 23 an OkHttp connection pool keeping up to 5 idle
     * connections for 5 minutes, 28 a one-shot latch. Every other variant gets a G_2 built with 6.
     */
    public MultiPurposeHelper(int variant) {
        this.variant = variant;
        switch (variant) {
            case 14:
                char[] hexChars = k1.m.a;
                this.value = new ArrayDeque(0);
                return;
            case 16:
                // The greedy first group puts the split at the last dot: "a.b.png" gives "a.b" and
                // ".png".
                this.value = Pattern.compile("(.*)(\\.\\w+)$");
                return;
            case 23:
                TimeUnit timeUnit = TimeUnit.MINUTES;
                s.f(timeUnit, "timeUnit");
                this.value = new okhttp3.internal.connection.RealConnectionPool(okhttp3.internal.concurrent.TaskRunner.INSTANCE, 5, 5L, timeUnit);
                return;
            case 28:
                this.value = new CountDownLatch(1);
                return;
            default:
                this.value = new G_2(6);
                return;
        }
    }

    /**
     * Keys decoders by name and scale, e.g. "bg" at 1.5 becomes "bg_1.5". Width and height count
     * only when an entry is first created, so a later call with other sizes reuses the first
     * decoder. The map is accessed under the lock, but decoding runs outside it.
     */
    public Bitmap getCachedBitmap(String name, float scale, int width, int height, byte[] data) {
        String key = name + "_" + scale;
        com.zk.adengine.bitmap.BitmapDecoder decoder;
        synchronized (this) {
            if (((HashMap) this.value).get(key) == null) {
                HashMap cache = (HashMap) this.value;
                com.zk.adengine.bitmap.BitmapDecoder created = new com.zk.adengine.bitmap.BitmapDecoder();
                created.key = name;
                created.scale = scale;
                created.width = width;
                created.height = height;
                cache.put(key, created);
            }
            decoder = (com.zk.adengine.bitmap.BitmapDecoder) ((HashMap) this.value).get(key);
        }
        return decoder.decode(data);
    }

    /**
     * The caller must pass the payload type that the methods of this variant cast to.
     */
    public MultiPurposeHelper(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public void onAdError(AdUnits adUnits, String adProviderId, String message) {
        s.f(adUnits, "adUnits");
        s.f(adProviderId, "adProviderId");
    }

    /**
     * Returns the number of bytes actually skipped, and stops early only at end of stream. When
     * skip makes no progress, it falls back to reading single bytes. Example: count 10 with 4
     * bytes left returns 4. A negative count skips nothing and returns 0.
     */
    @Override
    public long skip(long count) throws IOException {
        if (count < 0) {
            return 0;
        }
        long remaining = count;
        while (remaining > 0) {
            long skipped = ((InputStream) this.value).skip(remaining);
            if (skipped > 0) {
                remaining -= skipped;
            } else {
                if (((InputStream) this.value).read() == -1) {
                    break;
                }
                remaining--;
            }
        }
        return count - remaining;
    }

    @Override
    public void onAdShown(AdUnits adUnits, String adProviderId) {
        s.f(adUnits, "adUnits");
        s.f(adProviderId, "adProviderId");
    }

    @Override
    public void onAdLoaded(AdUnits adUnits, String adProviderId, boolean z) {
        s.f(adUnits, "adUnits");
        s.f(adProviderId, "adProviderId");
    }

    @Override
    public void y(String name, int first, int second, HashMap params) {
    }

    @Override
    public void o(String name, int first, int second, int third, HashMap params) {
    }

    @Override
    public void n(int x, int y, MotionEvent motionEvent) {
    }

    @Override
    public void p(int x, int y, MotionEvent motionEvent) {
    }

    @Override
    public void onAdClicked(AdUnits adUnits, String adProviderId) {
        s.f(adUnits, "adUnits");
        s.f(adProviderId, "adProviderId");
    }

    /**
     * Runs the held callback on each close; the other ad events only check their arguments.
     */
    @Override
    public void onAdClosed(AdUnits adUnits) {
        s.f(adUnits, "adUnits");
        ((kotlin.jvm.functions.Function0) this.value).invoke();
    }

    @Override
    public void q(String name, int first, int second, int third, HashMap params) {
    }

    /**
     * Success and failure both count down the same latch, so a waiting thread resumes whatever the
     * outcome.
     */
    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.value).countDown();
    }
}
