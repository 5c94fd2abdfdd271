package r0;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.io.InputStream;

/**
 * Shrinker name for Lottie's JSON-stream parse: hands on to
 * LottieCompositionFactory.fromJsonInputStreamSync.
 */
public final class n {
    private n() {
    }

    public static LottieResult<LottieComposition> c(InputStream stream, String cacheKey) {
        return LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey);
    }
}
