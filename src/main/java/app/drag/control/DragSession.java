package app.drag.control;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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

    /** Ends the drag: the preview's window is removed. The source keeps the visibility it got. */
    public void endDrag() {
        dragging = false;
        DragPreviewView preview = dragView;
        if (preview != null) {
            preview.windowManager.removeView(preview);
            dragView = null;
        }
    }
}
