package callbacks;

/**
 * Hears the outcome of a promo button request: a response (null for none) or a failure from the
 * given source.
 */
public interface StateCallback {
    void onCallResponse(Object response);

    void onCallFailure(Object source);
}
