/*
 * Produces a Size from a View's bounds, optionally minus its padding. resolveSize hands the work
 * to ViewSizeUtils.awaitSize, which returns immediately when the view already has a usable size
 * and otherwise suspends until a pre-draw pass supplies one.
 */
package view.size;

import kotlin.coroutines.Continuation;

import Nd.s;

import android.view.View;

/**
 * A [ViewSizeResolver] that uses the bounds of a [View].
 *
 * @property view The target view.
 * @property subtractPadding If true, the view's padding will be subtracted from its size.
 */
public final class RealViewSizeResolver implements ViewSizeResolver {
    public final boolean subtractPadding;

    public final View view;

    public RealViewSizeResolver(View view, boolean subtractPadding) {
        this.view = view;
        this.subtractPadding = subtractPadding;
    }

    /**
     * The result is either a Size or the coroutine suspension marker that awaitSize returns while
     * the view is unsized.
     */
    @Override
    public final Object resolveSize(Continuation continuation) {
        return ViewSizeUtils.awaitSize(this, continuation);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RealViewSizeResolver)) {
            return false;
        } else {
            RealViewSizeResolver that = (RealViewSizeResolver) other;
            if (!s.a(view, that.view)) {
                return false;
            } else if (subtractPadding != that.subtractPadding) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. For example, a
        // view hash of 10 with padding subtracted gives 10 * 31 + 1231 = 1541.
        return view.hashCode() * 31 + (subtractPadding ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "RealViewSizeResolver(view=" + view + ", subtractPadding=" + subtractPadding + ')';
    }
}
