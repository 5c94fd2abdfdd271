package requests;

import app.model.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;

/**
 * A volley request as app.model.RequestManager holds it while another request with the same
 * cacheKey is in flight: the manager queues it, resends it and hands it the shared response.
 */
public abstract class FrameBuffers<T> extends Request<T> {
    /** The key requests for the same response share; the request's own cache key. */
    public final String cacheKey;
    /** The manager that told this request to go to the network, or null. */
    public RequestManager manager;

    public FrameBuffers(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
        this.cacheKey = getCacheKey();
    }

    /** Called when the manager sends this request to the network. */
    public void attach(RequestManager manager) {
        this.manager = manager;
    }
}
