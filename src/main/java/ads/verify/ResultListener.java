/*
 * Declares callbacks for a result, an error and a timeout, each receiving response data.
 */
package ads.verify;

public interface ResultListener {
    void onComplete(Object result, ResponseData responseData);

    void onError(Throwable error, ResponseData responseData);

    void onTimeout(ResponseData responseData);
}
