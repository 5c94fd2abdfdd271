package app.drag.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * One item of a drag container, on which a dragged piece can be dropped.
 */
public class DragItemView extends View {
    public DragItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
