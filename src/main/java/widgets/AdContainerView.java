package widgets;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import views.ViewCallback;

/**
 * The view an ad is placed in; it hears its own view callbacks, which subclasses override as
 * needed.
 */
public abstract class AdContainerView extends FrameLayout implements ViewCallback {

    public AdContainerView(Context context) {
        super(context);
    }

    @Override
    public void onAttached() {
    }

    @Override
    public void onLayoutParamsChanged(ViewGroup.LayoutParams layoutParams) {
        setLayoutParams(layoutParams);
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void onShown() {
        setVisibility(VISIBLE);
    }

    @Override
    public void onHidden() {
        setVisibility(GONE);
    }
}
