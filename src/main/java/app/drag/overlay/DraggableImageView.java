package app.drag.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A puzzle piece that can be dragged, unless locked (a piece put on its place is). place is the
 * index of its place among the drop container's items. Its mask is drawn over the whole piece, so
 * the mask's draw size is the view's size.
 */
public class DraggableImageView extends ImageView {
    public boolean locked;
    public int place;

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getMaskDrawWidth() {
        return getWidth();
    }

    public float getMaskDrawHeight() {
        return getHeight();
    }
}
