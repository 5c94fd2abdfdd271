package rendering;

import errors.RendererError;

/**
 * Hears whether an ad renderer could show its ad: onShown once it is shown, onError when it could
 * not be.
 */
public interface RendererListener {
    void onShown();

    void onError(RendererError error);
}
