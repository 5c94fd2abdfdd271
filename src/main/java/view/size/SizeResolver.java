package view.size;

import kotlin.coroutines.Continuation;

/**
 * A type that can resolve a {@link Size}.
 */
public interface SizeResolver {
    /**
     * Shared resolver for Size.UNSPECIFIED; it never waits for layout.
     */
    public static final RealSizeResolver DEFAULT = new RealSizeResolver(Size.UNSPECIFIED);

    /**
     * Returns the size. May suspend until the size is known.
     */
    public Object resolveSize(Continuation continuation);
}
