package y1;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.io.InputStream;
import java.util.HashMap;
import java.util.zip.ZipInputStream;

/**
 * Shrinker name for Lottie's LottieCompositionFactory, as the project's copied loaders call it:
 * hands on to the library (h fromAssetSync, c fromJsonInputStreamSync, b fromZipStreamSync).
 * a is the task cache the shrinker kept beside them.
 */
public final class O_2 {
    public static final HashMap a = new HashMap();

    private O_2() {
    }

    public static LottieResult<LottieComposition> h(Context context, String fileName, String cacheKey) {
        return LottieCompositionFactory.fromAssetSync(context, fileName, cacheKey);
    }

    public static LottieResult<LottieComposition> c(InputStream stream, String cacheKey) {
        return LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey);
    }

    public static LottieResult<LottieComposition> b(Context context, ZipInputStream stream, String cacheKey) {
        return LottieCompositionFactory.fromZipStreamSync(context, stream, cacheKey);
    }
}
