package dragpuzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import app.drag.control.DragSession;
import app.drag.item.DragItemView;
import app.drag.overlay.DragContainer;
import app.drag.overlay.DraggableImageView;
import app.ixbenia.view.PressFeedbackListener;
import app.popup.RandomSource;
import app.statemachine.StateMachine;

import bitmap.BitmapOptionsFactory;

import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingfriends.view.puzzle.drag.view.DragPuzzleView;
import com.ixtenix.talkingfriends.view.puzzle.main.PuzzleMainAction;
import com.ixtenix.talkingfriends.view.puzzle.popup.view.PopupGeneralView;
import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleViewHelper;
import com.ixtenix.talkingfriends.view.puzzle.progress.model.ProgressPuzzleStatus;
import com.ixtenix.talkingginger.R;

import dialog.BaseDialogController;

import dragstate.DragPuzzleState;

import puzzlepiece.PuzzlePiece;

import seltero.ItemViewAdapter;

import ui.listeners.TouchActionListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The drag puzzle's soft view. ProgressPuzzleViewHelper makes it and gives it its own state
 * machine, placeholder and itself, so the drag puzzle's states and views live in the progress
 * puzzle's container; it hides it with itself. The progress puzzle's play shows it for the
 * puzzle it sets: the puzzle's picture cut into its pieces' grid, the pieces shuffled in the
 * list, to be dragged onto the board's places; its state takes back and close. The puzzle's buy
 * callback closes its popup and unlocks through puzzleHelper.
 */
public class DragPuzzleViewHelper extends BaseDialogController {

    public final FriendsBaseActivity mainProxy;
    public StateMachine uiStateManager;
    public ViewGroup softViewPlaceholder;
    public ProgressPuzzleViewHelper puzzleHelper;
    /**
     * The popup over the drag puzzle, and the view it was added to; no file sets them.
     */
    public PopupGeneralView popupView;
    public ViewGroup container;
    /** The unlocked puzzle the drag puzzle plays; the progress puzzle's play sets it. */
    public ProgressPuzzleStatus puzzle;
    public DragPuzzleView dragPuzzleView;
    public final DragPuzzleState state = new DragPuzzleState(this);

    public DragPuzzleViewHelper(FriendsBaseActivity mainProxy) {
        this.mainProxy = mainProxy;
    }

    @Override
    public boolean canShowInternal() {
        return puzzle != null && puzzle.getPathToPuzzlePicture() != null;
    }

    @Override
    public void showInternal() {
        Context context = softViewPlaceholder.getContext();
        dragPuzzleView = (DragPuzzleView) View.inflate(context, R.layout.drag_puzzle_view, null);
        dragPuzzleView.dragSession = new DragSession(mainProxy);
        dragPuzzleView.dragSession.dropContainer = new DragContainer();
        dragPuzzleView.dragSession.dropContainer.itemContainer = dragPuzzleView.board;
        dragPuzzleView.actionListener = uiStateManager::fireAction;
        dragPuzzleView.closeButton.setOnTouchListener(new TouchActionListener(dragPuzzleView, 5));

        Bitmap picture;
        try (InputStream stream = mainProxy.getAssets().open(puzzle.getPathToPuzzlePicture())) {
            picture = BitmapFactory.decodeStream(stream, null, BitmapOptionsFactory.createDefaultOptions());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // One place on the board and one piece in the list for each cell of the pieces' grid.
        PuzzlePiece[][] pieces = puzzleHelper.getPuzzleView().puzzlePieces;
        int columns = pieces[0].length;
        int width = picture.getWidth() / columns;
        int height = picture.getHeight() / pieces.length;
        int size = context.getResources().getDimensionPixelSize(R.dimen.drag_puzzle_piece_size);
        dragPuzzleView.board.setColumnCount(columns);
        List<DraggableImageView> pieceViews = new ArrayList<>();
        for (int place = 0; place < pieces.length * columns; place++) {
            DragItemView placeView = new DragItemView(context, null);
            placeView.setBackgroundResource(R.color.drag_puzzle_place);
            dragPuzzleView.board.addView(placeView, size, size);
            DraggableImageView piece = new DraggableImageView(context, null);
            piece.place = place;
            piece.setImageBitmap(Bitmap.createBitmap(picture, place % columns * width, place / columns * height, width, height));
            piece.setLayoutParams(new AbsListView.LayoutParams(size, size));
            piece.setOnTouchListener(new PressFeedbackListener(dragPuzzleView, piece, 1));
            pieceViews.add(piece);
        }
        Collections.shuffle(pieceViews, RandomSource.random);
        ItemViewAdapter adapter = new ItemViewAdapter(dragPuzzleView, 1, context);
        adapter.addAll(pieceViews);
        dragPuzzleView.adapter = adapter;
        dragPuzzleView.piecesList.setAdapter(adapter);
        softViewPlaceholder.addView(dragPuzzleView);
        uiStateManager.transitionTo(null, state, PuzzleMainAction.FLIP_TO_DRAG_PUZZLE);
    }

    @Override
    public void hideInternal() {
        softViewPlaceholder.removeView(dragPuzzleView);
        dragPuzzleView = null;
    }

    @Override
    public void cancelInternal() {
    }

    @Override
    public boolean onBackPressedInternal() {
        return false;
    }

    @Override
    public void onBannerHeightChange(int bannerHeight) {
        // No file shows how the drag puzzle follows the banner height.
    }
}
