/*
 * Global layout listener with two modes. For type 0 it hides its view whenever a layout pass finds
 * it visible. For any other type it calls p on the view as an AndroidComposeView.
 */
package app.cinema;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int type;
    public final View view;

    public LayoutChangeListener(View view, int i) {
        this.type = i;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View view = this.view;
        switch (this.type) {
            case 0:
                // A null view is allowed and ignored, and a view already INVISIBLE or GONE is left
                // as it is.
                if (view != null && view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                // Any view that is not an AndroidComposeView throws ClassCastException on the cast
                // below.
                AndroidComposeView.Companion companion = AndroidComposeView.Companion;
                ((AndroidComposeView) view).p();
                return;
        }
    }
}
