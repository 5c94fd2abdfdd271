package app.resource;

/**
 * Something held open that its owner closes when done with it.
 */
public interface ResourceHandle {
    void close();
}
