package view.size;

import kotlinx.coroutines.CancellableContinuationImpl;

import android.view.ViewTreeObserver;

/**
 * A pre-draw listener that resumes the continuation once, as soon as the view's size is known.
 */

public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ViewSizeResolver resolver;
    public final CancellableContinuationImpl continuation;
    public final ViewTreeObserver observer;
    /**
     * Guards resumeWith so the continuation resumes at most once, even if onPreDraw fires again
     * before removal takes effect.
     */
    public boolean notified;

    public OneShotPreDrawListener(ViewSizeResolver resolver, ViewTreeObserver observer,
                                  CancellableContinuationImpl continuation) {
        this.resolver = resolver;
        this.observer = observer;
        this.continuation = continuation;
    }

    @Override
    public final boolean onPreDraw() {
        Size size = ViewSizeUtils.getSize(resolver);
        if (size != null) {
            // Remove the listener to ensure onPreDraw is only called once.
            ViewSizeUtils.removeListener(resolver, observer, this);

            if (!notified) {
                notified = true;
                continuation.resumeWith(size);
            }
        }

        // Always true so the pending draw proceeds whether or not the size is known yet.
        return true;
    }
}
