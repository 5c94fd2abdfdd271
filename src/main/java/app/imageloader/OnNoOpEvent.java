/*
 * Shared do-nothing Function2 returning Unit, shaped like the start event; the casts still throw
 * unless given an ImageRequest and a SuccessResult.
 */
package app.imageloader;

import coil3.request.ImageRequest;
import coil3.request.SuccessResult;

public final class OnNoOpEvent implements kotlin.jvm.functions.Function2 {
    public static final OnNoOpEvent INSTANCE = new OnNoOpEvent();

    @Override
    public Object invoke(Object obj, Object obj2) {
        ImageRequest request = (ImageRequest) obj;
        SuccessResult interceptor = (SuccessResult) obj2;
        return kotlin.Unit.INSTANCE;
    }
}
