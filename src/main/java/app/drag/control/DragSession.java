package app.drag.control;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

import app.drag.item.DragItemView;
import app.drag.overlay.DragContainer;
import app.drag.overlay.DragPreviewView;
import app.drag.overlay.DraggableImageView;

/**
 * One drag of a puzzle piece: the activity it runs in, the touched piece and the preview that
 * follows the finger in its own window, the container whose items are the drop targets, and the
 * last touch position. A locked session starts no drag.
 */
public final class DragSession {
    public final Activity activity;
    public boolean locked;
    public boolean dragging;
    public DraggableImageView touchedView;
    public View dragSource;
    public DragPreviewView dragView;
    public DragContainer dropContainer;
    public InputMethodManager inputMethodManager;
    /** Filled in place with the touched piece's position on screen. */
    public final int[] location = new int[2];
    public int dragOffsetY;
    public float lastX;
    public float lastY;

    public DragSession(Activity activity) {
        this.activity = activity;
    }

    /**
     * Ends the drag: the preview's window is removed. A piece let go over its own place stays
     * there: the place shows it and the piece, locked, stays hidden in its list. Let go anywhere
     * else, it shows in its list again. The drop targets the drag's start gathered are cleared.
     */
    public void endDrag() {
        if (!dragging) {
            return;
        }
        dragging = false;
        DragPreviewView preview = dragView;
        if (preview != null) {
            preview.windowManager.removeView(preview);
            dragView = null;
        }
        DraggableImageView piece = (DraggableImageView) dragSource;
        ArrayList items = dropContainer.dropTarget.items;
        View place = (View) items.get(piece.place);
        place.getLocationOnScreen(location);
        if (lastX >= location[0] && lastX < location[0] + place.getWidth()
                && lastY >= location[1] && lastY < location[1] + place.getHeight()) {
            ((DragItemView) place).setImageDrawable(piece.getDrawable());
            piece.locked = true;
        } else {
            piece.setVisibility(View.VISIBLE);
        }
        items.clear();
    }
}
