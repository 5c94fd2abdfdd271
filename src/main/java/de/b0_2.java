package de;

import kotlin.jvm.functions.Function1;

/**
 * Not kotlinx: the shrinker's merged one-argument lambdas of the project, told apart by kind.
 * Kind 23 is the identity that MediaFetchCoroutine hands awaitResult (as GalleryMediaFetcher
 * passes `{ it }`). Kind 9, which DelegatingObserver can wrap, has no construction site in the
 * project, so its body is not known; any kind but 23 gives Unit.
 */
public final class b0_2 implements Function1<Object, Object> {
    public final int kind;

    public b0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 23:
                return value;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
