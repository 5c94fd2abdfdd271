package operations;

/**
 * Receives the result of an operation.
 */
public interface OperationCallback {
    void onResult(Object result);
}
