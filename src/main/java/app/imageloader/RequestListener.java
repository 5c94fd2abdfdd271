package app.imageloader;

import coil3.request.ImageRequest;
import coil3.request.SuccessResult;
import coil3.request.ErrorResult;

/**
 * Receives the four outcomes of one request. Errors also pass an ErrorResult.
 */
public interface RequestListener {
    void onStart(ImageRequest request, SuccessResult interceptor);

    void onCancel(ImageRequest request);

    void onSuccess(ImageRequest request);

    void onError(ImageRequest request, ErrorResult adController);
}
