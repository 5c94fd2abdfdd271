/*
 * Abstract FrameLayout base whose only constructor passes a null Context to super.
 */
package overlay;

import android.widget.FrameLayout;

public abstract class OverlayFrameView extends FrameLayout {
    protected OverlayFrameView() {
        super(null);
    }
}
