package view.size;

import Bd.e_2;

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
    public Object resolveSize(e_2 continuation);
}
