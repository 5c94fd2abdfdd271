package app.imageloader;

import coil3.request.ImageRequest;

/**
 * Shared no-op callback. The cast still throws on anything but a ImageRequest.
 */
public final class OnNoOpRequest implements kotlin.jvm.functions.Function1 {
    public static final OnNoOpRequest INSTANCE = new OnNoOpRequest();

    @Override
    public Object invoke(Object obj) {
        ImageRequest request = (ImageRequest) obj;
        return kotlin.Unit.INSTANCE;
    }
}
