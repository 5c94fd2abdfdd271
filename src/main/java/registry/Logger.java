package registry;

/**
 * A named log marker. {@link Logger2} is the same marker under its other name; the registry hands
 * out one instance per name.
 */
public interface Logger {
}
