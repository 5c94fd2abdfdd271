/*
 * Wraps a map, stored as an Object payload, for passing to ResultListener callbacks.
 */
package ads.verify;

import java.util.Map;

public final class ResponseData {
    public final Object payload;

    public ResponseData(Map payload) {
        this.payload = payload;
    }
}
