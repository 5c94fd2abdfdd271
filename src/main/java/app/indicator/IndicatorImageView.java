package app.indicator;

import android.content.Context;
import android.widget.ImageView;

/**
 * One image layer of a BlurImageView: the sharp image, the background under it, or the frame
 * that shows the blurred copy.
 */
public class IndicatorImageView extends ImageView {
    public IndicatorImageView(Context context) {
        super(context);
    }
}
