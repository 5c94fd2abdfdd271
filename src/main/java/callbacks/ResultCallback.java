package callbacks;

/**
 * Receives one result.
 */
public interface ResultCallback {
    void invoke(Object result);
}
