package D;

import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import okhttp3.internal.http.HttpMethod;

/**
 * Shrinker name for one class into which the shrinker merged static helpers of several
 * libraries (kotlin.ResultKt, kotlin.collections.MapsKt, okhttp3.internal.http.HttpMethod) and a
 * device-category constant of the measurement code. Each method hands on to the library.
 */
public final class h {
    /**
     * Device category "connected TV" as the shrinker stores that enum: its position plus one
     * (1 connected TV, 2 mobile, 3 other).
     */
    public static final int c_3 = 1;

    private h() {
    }

    public static void L(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Result.Failure p(Throwable exception) {
        return (Result.Failure) ResultKt.createFailure(exception);
    }

    public static int z(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map M(List pairs) {
        return MapsKt.toMap(pairs);
    }

    public static Map N(Map map) {
        return MapsKt.toMap(map);
    }

    public static boolean E(String method) {
        return HttpMethod.permitsRequestBody(method);
    }
}
