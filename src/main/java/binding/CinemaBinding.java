package binding;

import android.view.View;

/**
 * The views of the cinema screen that its handlers reach: the loading view, which the screen shows
 * or hides.
 */
public final class CinemaBinding {
    public final View loadingView;

    public CinemaBinding(View loadingView) {
        this.loadingView = loadingView;
    }
}
