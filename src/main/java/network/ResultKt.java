package network;

import android.view.View;
import android.view.ViewGroup;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Static helpers the shrinker gathered: a coroutine result's failure check and a stream copy,
 * both handed on to Kotlin's library, and a view's top margin.
 */
public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static long copyTo(InputStream in, OutputStream out) {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
    }

    /** Sets the view's top margin in pixels; its layout params must carry margins. */
    public static void setTopMargin(int top, View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = top;
        view.setLayoutParams(params);
    }
}
