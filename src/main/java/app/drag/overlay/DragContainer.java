package app.drag.overlay;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The container of the items a dragged piece can be dropped on: the view group holding the items
 * and the drop target that a drag fills with them as it starts.
 */
public final class DragContainer {
    public ViewGroup itemContainer;
    public final DropTarget dropTarget = new DropTarget();

    /** The items a drop can land on. */
    public static final class DropTarget {
        public final ArrayList items = new ArrayList();
    }
}
