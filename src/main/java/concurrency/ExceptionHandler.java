package concurrency;

/**
 * Handles an exception that a background task did not handle itself.
 */
public interface ExceptionHandler {
    void handle(Throwable throwable);
}
