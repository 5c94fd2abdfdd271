/*
 * Resolves to a fixed Size at once and never suspends. SizeResolver.DEFAULT is an instance of this
 * class holding Size.UNSPECIFIED.
 */
package view.size;

import kotlin.coroutines.Continuation;

import Nd.s;

/**
 * A {@link SizeResolver} that always returns the same pre-defined {@link Size}.
 */
public final class RealSizeResolver implements SizeResolver {
    public final Size size;

    public RealSizeResolver(Size size) {
        this.size = size;
    }

    /**
     * The continuation is never used, because the size is returned directly instead of a
     * suspension marker.
     */
    @Override
    public final Object resolveSize(Continuation continuation) {
        return size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RealSizeResolver)) {
            return false;
        } else {
            RealSizeResolver that = (RealSizeResolver) other;
            if (!s.a(size, that.size)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash comes from size alone, matching equals, which looks only at size.
        return size.hashCode();
    }

    @Override
    public final String toString() {
        return "RealSizeResolver(size=" + size + ")";
    }
}
