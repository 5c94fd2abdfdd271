package app.processor;

/**
 * One step of an ad selection run. The selector asks its type (2 and 5 request bids first, 3
 * sends a load notification) and releases it once it reaches state 2.
 */
public interface AdProcessor {
    int getType();

    void release();
}
