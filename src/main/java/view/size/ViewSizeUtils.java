/*
 * Turns a view's layout parameters, laid-out bounds and padding into a Size, and waits for one
 * when the view has not been sized yet. sizeFromParams resolves each dimension separately, width
 * first, and computeSize gives null when either dimension has no positive value. awaitSize returns
 * such a Size at once when it is available. Otherwise it registers a OneShotPreDrawListener that
 * retries on each pre-draw pass and resumes the coroutine with the first non-null Size. It also
 * registers a RemoveListenerAction that detaches that listener if the coroutine is cancelled.
 */
package view.size;

import kotlinx.coroutines.CancellableContinuationImpl;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.reflect.GlErrorChecker;

import kotlin.coroutines.Continuation;

/**
 * Helpers that compute a {@link Size} from a view's layout parameters and bounds.
 */
public abstract class ViewSizeUtils {
    /**
     * Resolves one dimension from the layout parameter, the measured size and the padding.
     * Returns {@code null} if neither is positive.
     */
    public static BuyInterface sizeFromParams(int paramSize, int requestedSize, int padding) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT
        if (paramSize == -2) {
            // WRAP_CONTENT takes precedence over any bounds and ignores the padding.
            return WrapContent.INSTANCE;
        } else {
            // A fixed layout size is tried first. For example, paramSize 300 with padding 20 gives
            // Pixels(280). MATCH_PARENT (-1), or a size no larger than the padding, comes out at
            // zero or less here and falls through to the view's bounds.
            int size = paramSize - padding;
            if (size > 0) {
                GlErrorChecker.checkPositive(size);
                return Pixels.box_impl(size);
            } else {
                // For example, MATCH_PARENT with a laid-out width of 500 and padding 20 gives
                // Pixels(480). A view not yet laid out reports 0, so with any non-negative padding
                // the result is null.
                size = requestedSize - padding;
                if (size > 0) {
                    GlErrorChecker.checkPositive(size);
                    return Pixels.box_impl(size);
                } else {
                    return null;
                }
            }
        }
    }

    public static Size computeSize(ViewSizeResolver viewSizeResolver) {
        RealViewSizeResolver realViewSizeResolver = (RealViewSizeResolver) viewSizeResolver;
        ViewGroup.LayoutParams widthParams = realViewSizeResolver.view.getLayoutParams();
        // A view with no layout parameters keeps -1, so it is resolved from its bounds, as with
        // MATCH_PARENT.
        int paramHeight = -1;
        int paramWidth = widthParams != null ? widthParams.width : -1;
        View view = realViewSizeResolver.view;
        int width = view.getWidth();
        int verticalPadding = 0;
        int horizontalPadding;
        if (realViewSizeResolver.subtractPadding) {
            int paddingLeft = view.getPaddingLeft();
            horizontalPadding = view.getPaddingRight() + paddingLeft;
        } else {
            horizontalPadding = 0;
        }

        BuyInterface widthPx = sizeFromParams(paramWidth, width, horizontalPadding);
        // The method returns before touching the height once the width is already unknown, since
        // the whole Size would be null anyway.
        if (widthPx == null) {
            return null;
        }

        View heightView = realViewSizeResolver.view;
        ViewGroup.LayoutParams heightParams = heightView.getLayoutParams();
        if (heightParams != null) {
            paramHeight = heightParams.height;
        }
        int height = heightView.getHeight();
        if (realViewSizeResolver.subtractPadding) {
            int paddingTop = heightView.getPaddingTop();
            verticalPadding = heightView.getPaddingBottom() + paddingTop;
        }

        BuyInterface heightPx = sizeFromParams(paramHeight, height, verticalPadding);
        if (heightPx == null) {
            return null;
        }
        return new Size(widthPx, heightPx);
    }

    public static Size getSize(ViewSizeResolver viewSizeResolver) {
        return computeSize(viewSizeResolver);
    }

    public static void removeListener(ViewSizeResolver viewSizeResolver, ViewTreeObserver observer, ViewTreeObserver.OnPreDrawListener listener) {
        // An observer captured earlier can stop being alive, and removing a listener from such an
        // observer throws IllegalStateException. In that case the listener is removed from the
        // view's current observer instead.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(listener);
        } else {
            ((RealViewSizeResolver) viewSizeResolver).view.getViewTreeObserver().removeOnPreDrawListener(listener);
        }
    }

    /**
     * Returns the size at once if it is known; otherwise suspends until a pre-draw pass provides it.
     */
    public static Object awaitSize(ViewSizeResolver viewSizeResolver, Continuation continuation) {
        Size size = computeSize(viewSizeResolver);
        // Fast path: when the view is already sized, the caller does not suspend.
        if (size != null) {
            return size;
        }

        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        // Prepares cancellation tracking, as suspendCancellableCoroutine does, before the
        // cancellation handler below is attached.
        cancellable.initCancellability();
        ViewTreeObserver viewTreeObserver = ((RealViewSizeResolver) viewSizeResolver).view.getViewTreeObserver();
        OneShotPreDrawListener preDrawListener = new OneShotPreDrawListener(viewSizeResolver, viewTreeObserver, cancellable);
        // The listener is added before the cancellation handler is registered, so a cancellation
        // always has a registered listener to remove.
        viewTreeObserver.addOnPreDrawListener(preDrawListener);
        cancellable.invokeOnCancellation(new RemoveListenerAction(viewSizeResolver, viewTreeObserver, preDrawListener));
        // While the size is pending, this returns the suspension marker, so the caller waits until
        // OneShotPreDrawListener resumes it with a Size.
        return cancellable.getResult();
    }
}
