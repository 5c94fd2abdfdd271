package puzzlepiece;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import bitmap.BitmapOptionsFactory;

/**
 * One piece mask of the progress puzzle: its drawable, the drawable's size, how far it reaches
 * back over its grid cell (offset factors of its own size) and the crop ratios of its tabs.
 */
public final class PuzzlePiece {
    public final int resourceId;
    public final float width;
    public final float height;
    public float offsetXFactor;
    public float offsetYFactor;
    public double innerCropRatio;
    public double sideCropRatio;

    /**
     * The size is read from the drawable's bounds without decoding it.
     */
    public PuzzlePiece(Resources resources, int resourceId) {
        this.resourceId = resourceId;
        BitmapFactory.Options bounds = BitmapOptionsFactory.readBounds(resources, resourceId);
        this.width = bounds.outWidth;
        this.height = bounds.outHeight;
    }
}
