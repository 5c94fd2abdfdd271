package network;

import app.network.ApiException;

/**
 * Told the outcome of a network load: the result code and the error that came with it.
 */
public interface LoadAdWorker {
    void onLoadResult(int code, ApiException error);
}
