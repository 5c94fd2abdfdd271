/*
 * Draws a puzzle picture into an ImageView in two ways. composePicture clips the picture to the
 * pieces flagged in activePieces and lays the overlay resource on top, while applyRoundedFrame
 * clips the whole picture to a rounded rectangle inside a frame resource. setPuzzlePieces must run
 * first, since it derives the piece and mask sizes the drawing relies on, and activePieces must
 * have the same shape as puzzlePieces. Each rendering decodes its resources and allocates new
 * bitmaps.
 */
package com.ixtenix.talkingfriends.view.puzzle.progress.view;

import puzzlepiece.PuzzlePiece;

import puzzleview.OnPuzzlePieceClickListener;
import puzzleview.PieceTouchListener;

import app.gui.RoundedBitmapDrawable;

import app.popup.ThreadGuard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import bitmap.BitmapOptionsFactory;

import checks.ContinuationUtils;

public class ProgressPuzzlePieceView extends ImageView {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Size of one grid cell in pixels, copied from puzzlePieces[2][0] by setPuzzlePieces.
     */
    public int pieceHeight;
    public int pieceWidth;
    public Bitmap puzzlePicture;
    public PuzzlePiece[][] puzzlePieces;
    public boolean[][] activePieces;
    /**
     * Pixel size of the whole grid: cell width times row 0's column count, cell height times the
     * row count.
     */
    public int puzzleMaskWidth;
    public int puzzleMaskHeight;
    /**
     * Drawable ids, -1 until set when the view is built from XML.
     */
    public int puzzleOverlayRID;
    /**
     * When false, debug builds leave the overlay off the composed picture.
     */
    public boolean showOverlay;
    public int puzzleFrameRID;
    public boolean initialized;
    /**
     * Corner radius as a fraction of the shorter mask side, halved: 0.2 on a 300 px side gives 30
     * px.
     */
    public float cornerRadiusInPercent;
    public OnPuzzlePieceClickListener onPuzzlePieceClick;
    /**
     * The piece picked by touch, -1 when none.
     */
    public int selectedRow;
    public int selectedColumn;
    public boolean pieceSelected;
    /**
     * Set on the temporary view that composes the picture for the unlock animation.
     */
    public boolean unlockAnimationMode;

    public ProgressPuzzlePieceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        puzzleOverlayRID = -1;
        puzzleFrameRID = -1;
        initialized = false;
        showOverlay = true;
    }

    /**
     * Without a usable picture, or with no active piece, returns the decoded overlay alone.
     * Otherwise it draws each active piece at its grid cell into a mask-size ARGB bitmap, paints
     * the picture into the pieces' alpha with SRC_IN, places that on a canvas the overlay's size,
     * and draws the overlay on top. The caller gets a new bitmap each time.
     */
    public final Bitmap composePicture() {
        if (puzzlePicture == null || puzzlePicture.getWidth() == 0 || puzzlePicture.getHeight() == 0) {
            return BitmapFactory.decodeResource(getResources(),
                    puzzleOverlayRID, BitmapOptionsFactory.createDefaultOptions());
        }

        // Draw all active pieces once, as soon as at least one piece is active
        Bitmap pieces = null;
        // The outer loops only search for the first true flag; once it is found, the inner loops
        // draw every active piece and the labelled break ends the search, so pieces stays null
        // when all flags are false.
        main:
        for (boolean[] activePiece : activePieces) {
            for (boolean anActivePiece : activePiece) {
                if (anActivePiece) {
                    pieces = Bitmap.createBitmap(puzzleMaskWidth, puzzleMaskHeight, Config.ARGB_8888);
                    Canvas canvas = new Canvas(pieces);

                    for (int rIndex = DEFAULT_INDEX; rIndex < puzzlePieces.length; rIndex++) {
                        for (int cIndex = DEFAULT_INDEX; cIndex < puzzlePieces[rIndex].length; cIndex++) {
                            PuzzlePiece piece = puzzlePieces[rIndex][cIndex];
                            if (activePieces[rIndex][cIndex]) {
                                Options options = BitmapOptionsFactory.createDefaultOptions();
                                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                // Each piece is shifted up and left by its offset factors times
                                // its own size, e.g. column 2 with cell width 100, piece width 100
                                // and offsetXFactor 0.25 lands at x = 200 - 25 = 175.
                                canvas.drawBitmap(
                                        BitmapFactory.decodeResource(getResources(), piece.resourceId, options),
                                        pieceWidth * cIndex - (piece.offsetXFactor * piece.width),
                                        pieceHeight * rIndex - (piece.offsetYFactor * piece.height),
                                        null);
                            }
                        }
                    }
                    break main;
                }
            }
        }

        if (pieces == null) {
            return BitmapFactory.decodeResource(getResources(), puzzleOverlayRID, BitmapOptionsFactory.createDefaultOptions());
        }

        Canvas canvas = new Canvas(pieces);
        Paint paint = new Paint();
        // SRC_IN keeps the picture only where a piece has been drawn, so cells of inactive pieces
        // stay transparent.
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        paint.setFilterBitmap(true);
        Matrix matrix = ThreadGuard.getScaleMatrix(puzzlePicture, pieces, ScaleType.FIT_CENTER);
        canvas.drawBitmap(puzzlePicture, matrix, paint);

        Options puzzleOverlayOptions = BitmapOptionsFactory.readBounds(getResources(), puzzleOverlayRID);
        // The final bitmap takes the overlay resource's dimensions, and the clipped pieces go onto
        // it with the CENTER matrix from getScaleMatrix.
        Bitmap totalBitmap = Bitmap.createBitmap(puzzleOverlayOptions.outWidth, puzzleOverlayOptions.outHeight, Config.ARGB_8888);
        Canvas puzzlePictureCanvas = new Canvas(totalBitmap);
        Matrix matrixPictureItself = ThreadGuard.getScaleMatrix(pieces, totalBitmap, ScaleType.CENTER);
        puzzlePictureCanvas.drawBitmap(pieces, matrixPictureItself, null);
        // pieces is not needed once drawn onto totalBitmap, so its memory is released right away.
        pieces.recycle();

        // Outside debug mode the overlay is always drawn; in debug mode showOverlay decides.
        if (!TalkingGingerApplication.debugMode || showOverlay) {
            puzzlePictureCanvas.drawBitmap(
                    BitmapFactory.decodeResource(getResources(), puzzleOverlayRID, BitmapOptionsFactory.createDefaultOptions()),
                    0, 0, null);
        }

        return totalBitmap;
    }

    /**
     * Clears the current drawable, then shows a newly composed bitmap; every call allocates a new
     * one.
     */
    public final void updateImage() {
        setImageDrawable(null);
        Drawable puzzleDrawable = new BitmapDrawable(getResources(), composePicture());
        setImageDrawable(puzzleDrawable);
    }

    /**
     * Clips the picture to a rounded rectangle of mask size centred in the frame, then draws the
     * frame on top. Without a usable frame, shows a RoundedBitmapDrawable of the picture instead.
     */
    public final void applyRoundedFrame() {
        Options puzzleFrameOptions;

        setImageDrawable(null);
        puzzleFrameOptions = BitmapOptionsFactory.readBounds(getResources(), puzzleFrameRID);

        // A usable frame means a non-negative id whose bounds decode to a positive width and
        // height.
        if (puzzleFrameRID >= 0 && puzzleFrameOptions.outWidth > 0 && puzzleFrameOptions.outHeight > 0) {
            Bitmap puzzleFrameBitmap = Bitmap.createBitmap(puzzleFrameOptions.outWidth, puzzleFrameOptions.outHeight, Config.ARGB_8888);

            Canvas canvas = new Canvas(puzzleFrameBitmap);

            // Centres the mask in the frame: a 400x360 frame and a 300x320 mask give offsets 50
            // and 20, and cornerRadiusInPercent 0.2 gives a radius of min(300, 320) * 0.2 / 2 =
            // 30.
            final float xOffset = (puzzleFrameBitmap.getWidth() - puzzleMaskWidth) / 2f;
            final float yOffset = (puzzleFrameBitmap.getHeight() - puzzleMaskHeight) / 2f;
            final float radius = Math.min(puzzleMaskWidth, puzzleMaskHeight) * cornerRadiusInPercent / 2f;
            RectF localRectF = new RectF();
            localRectF.right = puzzleMaskWidth;
            localRectF.bottom = puzzleMaskHeight;
            localRectF.offset(xOffset, yOffset);

            Paint paintForMask = new Paint();
            // Only this paint's full alpha matters: the filled rounded rectangle is the area the
            // SRC_IN picture draw may fill.
            paintForMask.setColor(0xFFFF0000);
            canvas.drawRoundRect(localRectF, radius, radius, paintForMask);
            paintForMask.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
            // With null source bounds the picture is stretched to the mask rectangle, so its
            // aspect ratio is not kept.
            canvas.drawBitmap(puzzlePicture, null, localRectF, paintForMask);
            canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), puzzleFrameRID, BitmapOptionsFactory.createDefaultOptions()), 0, 0, null);
            setImageBitmap(puzzleFrameBitmap);

        } else {
            RoundedBitmapDrawable roundedBitmapDrawable = new RoundedBitmapDrawable(getResources(), puzzlePicture);
            float radius = Math.min(roundedBitmapDrawable.getIntrinsicWidth(), roundedBitmapDrawable.getIntrinsicHeight()) * cornerRadiusInPercent / 2f;
            ContinuationUtils.checkArgument("cornderRadius must be >= 0", radius >= 0);
            // invalidateSelf runs only when the radius actually changes.
            if (radius != roundedBitmapDrawable.cornerRadius) {
                roundedBitmapDrawable.cornerRadius = radius;
                roundedBitmapDrawable.invalidateSelf();
            }
            setImageDrawable(roundedBitmapDrawable);
        }
    }

    /**
     * Debug mode installs PieceTouchListener with mode 0, other builds with mode 1.
     */
    public final void setupTouchListener() {
        if (TalkingGingerApplication.debugMode) {
            setOnTouchListener(new PieceTouchListener(this, 0));
        } else {
            setOnTouchListener(new PieceTouchListener(this, 1));
        }
    }

    public boolean[][] getActivePieces() {
        return activePieces;
    }

    public float getCornerRadiusInPercent() {
        return cornerRadiusInPercent;
    }

    public OnPuzzlePieceClickListener getOnPuzzlePieceClick() {
        return onPuzzlePieceClick;
    }

    public int getPuzzleFrameRID() {
        return puzzleFrameRID;
    }

    public int getPuzzleMaskHeight() {
        return puzzleMaskHeight;
    }

    public int getPuzzleMaskWidth() {
        return puzzleMaskWidth;
    }

    public int getPuzzleOverlayRID() {
        return puzzleOverlayRID;
    }

    public Bitmap getPuzzlePicture() {
        return puzzlePicture;
    }

    public PuzzlePiece[][] getPuzzlePieces() {
        return puzzlePieces;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // getFraction with base and pbase 1 returns the raw fraction, e.g. 20% becomes 0.2.
        cornerRadiusInPercent = getResources().getFraction(R.fraction.puzzle_default_corner_radius_in_percent, 1, 1);
        // Only the layout editor installs the touch listener here; in normal runs this method does
        // not.
        if (isInEditMode()) {
            setupTouchListener();
        }
    }

    public void setActivePieces(boolean[][] activePieces) {
        this.activePieces = activePieces;
    }

    public void setCornerRadiusInPercent(float cornerRadiusInPercent) {
        this.cornerRadiusInPercent = cornerRadiusInPercent;
    }

    public void setOnPuzzlePieceClick(OnPuzzlePieceClickListener onPuzzlePieceClick) {
        this.onPuzzlePieceClick = onPuzzlePieceClick;
    }

    public void setPuzzleFrameRID(int puzzleFrameRID) {
        this.puzzleFrameRID = puzzleFrameRID;
    }

    public void setPuzzleOverlayRID(int puzzleOverlayRID) {
        this.puzzleOverlayRID = puzzleOverlayRID;
    }

    public void setPuzzlePicture(Bitmap puzzlePicture) {
        this.puzzlePicture = puzzlePicture;
    }

    /**
     * Needs at least three rows and a non-empty third row, because the cell size is read from
     * [2][0]; 100x80 pieces in 4 rows of 3 give a 300x320 mask. Row 0's length serves as the
     * column count for every row.
     */
    public void setPuzzlePieces(PuzzlePiece[][] puzzlePieces) {
        this.puzzlePieces = puzzlePieces;

        PuzzlePiece puzzlePiece = puzzlePieces[2][0];
        pieceWidth = (int) puzzlePiece.width;
        pieceHeight = (int) puzzlePiece.height;

        puzzleMaskWidth = pieceWidth * puzzlePieces[0].length;
        puzzleMaskHeight = pieceHeight * puzzlePieces.length;
    }

    /**
     * Unlike the XML constructor, this leaves both drawable ids at 0 and showOverlay false.
     */
    public ProgressPuzzlePieceView(Context context) {
        super(context);
    }
}
