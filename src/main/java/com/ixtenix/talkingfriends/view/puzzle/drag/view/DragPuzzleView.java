package com.ixtenix.talkingfriends.view.puzzle.drag.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Adapter;

import com.ixtenix.talkingfriends.view.puzzle.drag.DragPuzzleAction;

import app.drag.control.DragSession;

/**
 * The drag puzzle's view: its pieces are dragged through the drag session, its adapter holds the
 * piece views, and its close button reports to the action listener.
 */
public abstract class DragPuzzleView extends ViewGroup {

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

    public DragPuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
