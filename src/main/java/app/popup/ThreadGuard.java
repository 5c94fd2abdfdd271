package app.popup;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The game's shared helpers: main-thread checks and posting, files and assets, the URL bitmap cache,
 * bitmaps from drawables, and the storage permission check.
 */
public abstract class ThreadGuard {
    public static final Random random = new Random();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Throws unless called on the main thread.
     */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread, not " + Thread.currentThread().getName());
        }
    }

    public static void checkThread() {
        checkMainThread();
    }

    public static void check() {
        checkMainThread();
    }

    public static void verifyThread() {
        checkMainThread();
    }

    public static void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * True while the action's thread is still running.
     */
    public static boolean isActive(Thread action) {
        return action != null && action.isAlive();
    }

    public static String failureMessage() {
        return "Check failed";
    }

    /**
     * SHA-256 of the text's UTF-8 bytes, in lower-case hex.
     */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes the text to the app's private file of that name, replacing it.
     */
    public static void writeFile(Context context, String name, String text) throws IOException {
        try (OutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void copyFile(File source, File destination) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            copy(in, out);
        }
    }

    /**
     * Opens the file from the downloaded assets folder when it is there, else from the APK's
     * assets.
     */
    public static InputStream openAsset(File assetsDir, AssetManager assets, String fileName) throws IOException {
        File file = new File(assetsDir, fileName);
        if (file.isFile()) {
            return new FileInputStream(file);
        }
        return assets.open(fileName);
    }

    /**
     * The names under path that the filter accepts, sorted; the downloaded assets folder is read
     * when it has that folder, else the APK's assets.
     */
    public static String[] listAssets(File assetsDir, AssetManager assets, String path, FilenameFilter filter) throws IOException {
        File dir = new File(assetsDir, path);
        String[] names;
        if (dir.isDirectory()) {
            names = dir.list(filter);
            if (names == null) {
                names = new String[0];
            }
        } else {
            List<String> accepted = new ArrayList<>();
            String[] all = assets.list(path);
            if (all != null) {
                for (String name : all) {
                    if (filter == null || filter.accept(dir, name)) {
                        accepted.add(name);
                    }
                }
            }
            names = accepted.toArray(new String[0]);
        }
        Arrays.sort(names);
        return names;
    }

    /**
     * The file that caches the image at this URL.
     */
    public static File cacheFile(Context context, URL url) {
        return new File(new File(context.getCacheDir(), "images"), hash(url.toString()));
    }

    /**
     * The cached bitmap of this URL, or null when it was not downloaded yet.
     */
    public static Bitmap getCachedBitmap(Context context, URL url) {
        File file = cacheFile(context, url);
        if (!file.isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getPath());
    }

    public static Bitmap loadCachedBitmap(Context context, URL url) {
        return getCachedBitmap(context, url);
    }

    /**
     * Downloads the image into the cache; returns false when the download fails.
     */
    public static boolean downloadBitmap(Context context, URL url) {
        File file = cacheFile(context, url);
        File dir = file.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        File partial = new File(dir, file.getName() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                copy(in, out);
            }
            return partial.renameTo(file);
        } catch (IOException e) {
            partial.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Downloads the image into the cache and returns it, or null when it cannot be had.
     */
    public static Drawable loadImage(Context context, URL url) {
        if (!downloadBitmap(context, url)) {
            return null;
        }
        Bitmap bitmap = getCachedBitmap(context, url);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * A rect at the origin of the drawable's own size.
     */
    public static Rect getBounds(Drawable drawable) {
        return new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /**
     * The drawable drawn into a bitmap of its own size (a bitmap drawable gives its bitmap).
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect oldBounds = new Rect(drawable.getBounds());
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        drawable.setBounds(oldBounds);
        return bitmap;
    }

    /**
     * The matrix that draws source into a target of the size of destination as the image view's
     * scale type would: CENTER centres it unscaled, CENTER_CROP fills and crops, FIT_XY stretches,
     * the FIT types keep the aspect ratio.
     */
    public static Matrix getScaleMatrix(Bitmap source, Bitmap destination, ImageView.ScaleType scaleType) {
        Matrix matrix = new Matrix();
        float sw = source.getWidth();
        float sh = source.getHeight();
        float dw = destination.getWidth();
        float dh = destination.getHeight();
        switch (scaleType) {
            case CENTER:
                matrix.setTranslate(Math.round((dw - sw) * 0.5f), Math.round((dh - sh) * 0.5f));
                break;
            case CENTER_CROP: {
                float scale = Math.max(dw / sw, dh / sh);
                matrix.setScale(scale, scale);
                matrix.postTranslate(Math.round((dw - sw * scale) * 0.5f), Math.round((dh - sh * scale) * 0.5f));
                break;
            }
            case CENTER_INSIDE: {
                float scale = Math.min(1f, Math.min(dw / sw, dh / sh));
                matrix.setScale(scale, scale);
                matrix.postTranslate(Math.round((dw - sw * scale) * 0.5f), Math.round((dh - sh * scale) * 0.5f));
                break;
            }
            case FIT_XY:
                matrix.setRectToRect(new RectF(0, 0, sw, sh), new RectF(0, 0, dw, dh), Matrix.ScaleToFit.FILL);
                break;
            case FIT_START:
                matrix.setRectToRect(new RectF(0, 0, sw, sh), new RectF(0, 0, dw, dh), Matrix.ScaleToFit.START);
                break;
            case FIT_END:
                matrix.setRectToRect(new RectF(0, 0, sw, sh), new RectF(0, 0, dw, dh), Matrix.ScaleToFit.END);
                break;
            default:
                matrix.setRectToRect(new RectF(0, 0, sw, sh), new RectF(0, 0, dw, dh), Matrix.ScaleToFit.CENTER);
                break;
        }
        return matrix;
    }

    /**
     * Writing to shared storage needs the permission only before Android 10.
     */
    public static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= 29) {
            return true;
        }
        return androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context) {
        return hasStoragePermission(context);
    }

    public static boolean isValid(Context context) {
        return hasStoragePermission(context);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
