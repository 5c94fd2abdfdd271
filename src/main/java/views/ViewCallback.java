package views;

import android.view.ViewGroup;

/**
 * Hears about a view's attachment, layout and visibility.
 */
public interface ViewCallback {
    void onAttached();

    void onLayoutParamsChanged(ViewGroup.LayoutParams layoutParams);

    void onDetached();

    void onShown();

    void onHidden();
}
