package app.drag.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * One item of a drag container, on which a dragged piece can be dropped: a place on the drag
 * puzzle's board, which shows the piece put on it.
 */
public class DragItemView extends ImageView {
    public DragItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
