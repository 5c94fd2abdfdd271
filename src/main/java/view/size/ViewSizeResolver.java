package view.size;

/**
 * A {@link SizeResolver} whose size comes from a view.
 */
public interface ViewSizeResolver extends SizeResolver {
}
