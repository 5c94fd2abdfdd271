/*
 * Base layout for one roulette slice, holding an optional bitmap and the resource id of its
 * background; setting the id also applies it as the background, keeping the two in step.
 */
package app.roulette;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class RouletteSliceView extends RelativeLayout {
    public Bitmap sliceBitmap;
    public int sliceBitmapRID;

    public RouletteSliceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public Bitmap getSliceBitmap() {
        return this.sliceBitmap;
    }

    public int getSliceBitmapRID() {
        return this.sliceBitmapRID;
    }

    public void setSliceBitmap(Bitmap bitmap) {
        // Glide's check throws on null before the field changes.
        com.bumptech.glide.util.Preconditions.checkNotNull(bitmap, "sliceBitmap is null");
        this.sliceBitmap = bitmap;
    }

    public void setSliceBitmapRID(int n) {
        this.sliceBitmapRID = n;
        this.setBackgroundResource(n);
    }

    @Override
    public String toString() {
        // Prints the superclass description, the bitmap and the resource id on three lines.
        return new StringBuffer().append("THIS = " + super.toString() + "\n").append("sliceBitmap = " + this.sliceBitmap + "\n").append("sliceBitmapRID = " + this.sliceBitmapRID).toString();
    }
}
