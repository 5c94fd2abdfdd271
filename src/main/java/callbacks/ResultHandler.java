package callbacks;

import app.network.ApiException;

/**
 * Receives a load result: the status code, the endpoint it came from and the error, if any.
 */
public interface ResultHandler {
    void invoke(int code, Object endpoint, ApiException error);
}
