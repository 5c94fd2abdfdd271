/*
 * Forwards the five view lifecycle callbacks to an AdContainerView held only through a
 * WeakReference, so this proxy does not keep the view alive. Each method reads the reference once
 * and drops the call silently when the view is gone.
 */
package app.callbacks;

import views.ViewCallback;

import widgets.AdContainerView;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public final class WeakCallbackProxy implements ViewCallback {
    /**
     * Once the garbage collector clears this reference, every callback becomes a no-op.
     */
    public final WeakReference<ViewCallback> callbackRef;

    public WeakCallbackProxy(AdContainerView view) {
        this.callbackRef = new WeakReference<>(view);
    }

    @Override
    public void onAttached() {
        ViewCallback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onAttached();
        }
    }

    @Override
    public void onLayoutParamsChanged(ViewGroup.LayoutParams layoutParams) {
        ViewCallback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onLayoutParamsChanged(layoutParams);
        }
    }

    @Override
    public void onDetached() {
        ViewCallback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onDetached();
        }
    }

    @Override
    public void onShown() {
        ViewCallback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onShown();
        }
    }

    @Override
    public void onHidden() {
        ViewCallback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onHidden();
        }
    }
}
