package imaging;

import android.graphics.BitmapFactory;

import java.io.Closeable;

import app.util.Md5Kt;

/**
 * The shrinker's class of merged static helpers: fresh bitmap decode options, the request
 * signature's hash and Kotlin's closeFinally.
 */
public final class BitmapOptionsFactory {
    private BitmapOptionsFactory() {
    }

    public static BitmapFactory.Options create() {
        return new BitmapFactory.Options();
    }

    /** The MD5 of the text's UTF-8 bytes, as lowercase hex. */
    public static String hash(String text) {
        return Md5Kt.md5(text);
    }

    /**
     * Closes closeable after a use block; a failure while closing is added to cause, which the
     * caller rethrows, or is thrown itself when there was none.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
