package app.imageloader;

public abstract class RequestUtils {
    /**
     * Returns vd.q_2.a at once without using the delegate or the continuation.
     */
    public static Object runRequest(RequestDelegate requestDelegate, Bd.e_2 continuation) {
        return vd.q_2.a;
    }
}
