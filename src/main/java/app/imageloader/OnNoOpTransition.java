/*
 * Shared do-nothing Function2 returning Unit, shaped like the error event; the casts still throw
 * unless given an ImageRequest and an ErrorResult.
 */
package app.imageloader;

import coil3.request.ImageRequest;
import coil3.request.ErrorResult;

public final class OnNoOpTransition implements kotlin.jvm.functions.Function2 {
    public static final OnNoOpTransition INSTANCE = new OnNoOpTransition();

    @Override
    public Object invoke(Object obj, Object obj2) {
        ImageRequest request = (ImageRequest) obj;
        ErrorResult adController = (ErrorResult) obj2;
        return kotlin.Unit.INSTANCE;
    }
}
