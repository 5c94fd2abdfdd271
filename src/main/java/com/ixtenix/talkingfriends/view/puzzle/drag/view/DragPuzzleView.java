package com.ixtenix.talkingfriends.view.puzzle.drag.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.ixtenix.talkingfriends.view.puzzle.drag.DragPuzzleAction;
import com.ixtenix.talkingginger.R;

import app.drag.control.DragSession;
import app.drag.overlay.DragPreviewView;

/**
 * The drag puzzle's view (layout drag_puzzle_view): the board of the pieces' places, the list of
 * the pieces, whose adapter holds the piece views, and the close button, which reports to the
 * action listener. Its pieces are dragged through the drag session, which it tells where the
 * finger is on the screen; the dragged piece's preview follows the finger.
 */
public class DragPuzzleView extends RelativeLayout {

    /** Hears the actions of the drag puzzle's buttons. */
    public interface ActionListener {
        void onAction(DragPuzzleAction action);
    }

    /** While true, every touch on a piece is swallowed. */
    public boolean touchDisabled;
    /** The drag of the touched piece. */
    public DragSession dragSession;
    /** The piece views, one per position. */
    public Adapter adapter;
    public ActionListener actionListener;
    public GridLayout board;
    public GridView piecesList;
    public View closeButton;

    public DragPuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        board = findViewById(R.id.drag_puzzle_board);
        piecesList = findViewById(R.id.drag_puzzle_pieces);
        closeButton = findViewById(R.id.drag_puzzle_close);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        dragSession.lastX = event.getRawX();
        dragSession.lastY = event.getRawY();
        DragPreviewView preview = dragSession.dragView;
        if (preview != null && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            preview.windowParams.x = (int) dragSession.lastX - preview.registrationX + preview.offsetX;
            preview.windowParams.y = (int) dragSession.lastY - preview.registrationY - preview.offsetY;
            preview.windowManager.updateViewLayout(preview, preview.windowParams);
        }
        boolean handled = super.dispatchTouchEvent(event);
        // A started drag keeps the piece list from taking the finger for a scroll.
        if (dragSession.dragging) {
            dragSession.dragSource.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled;
    }
}
