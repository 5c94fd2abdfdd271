package app.drag.overlay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.WindowManager;

/**
 * The image of a dragged piece, shown in a window of its own above the activity: its size, the
 * point of it that sits under the finger (registrationX, registrationY) and the offsets it is
 * moved by. It keeps its own copy of the image, as the caller recycles the one it passes.
 */
public final class DragPreviewView extends View {
    public final Bitmap bitmap;
    public final int registrationX;
    public final int registrationY;
    public final int previewWidth;
    public final int previewHeight;
    public int offsetX;
    public int offsetY;
    public WindowManager.LayoutParams windowParams;
    public final WindowManager windowManager;

    public DragPreviewView(Activity activity, Bitmap bitmap, int registrationX, int registrationY, int width, int height) {
        super(activity);
        this.bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height).copy(bitmap.getConfig(), false);
        this.registrationX = registrationX;
        this.registrationY = registrationY;
        this.previewWidth = width;
        this.previewHeight = height;
        this.windowManager = activity.getWindowManager();
    }

    public void setDragOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setDragOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(previewWidth, previewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0f, 0f, null);
    }
}
