/*
 * Draws its bitmap clipped to a rounded rectangle covering its bounds. It paints a
 * rounded-rectangle mask into one offscreen layer, then composites the bitmap over it through a
 * second layer that uses SRC_IN.
 */
package app.gui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import java.io.InputStream;

public final class RoundedBitmapDrawable extends BitmapDrawable {

	public float cornerRadius;

	public RoundedBitmapDrawable(Resources resources, Bitmap bitmap) {
		super(resources, bitmap);
		cornerRadius = 18.0f;
	}

	/**
	 * This constructor leaves cornerRadius at 0, which gives square corners until the field is
	 * set.
	 */
	public RoundedBitmapDrawable(Resources resources, InputStream inputStream) {
		super(resources, inputStream);
	}

	@Override
	public final void draw(Canvas canvas) {
		Bitmap bitmap = this.getBitmap();
		// With no bitmap, nothing is drawn and no layer is saved.
		if (bitmap == null) return;

		Rect bounds = this.getBounds();
		RectF rectF = new RectF((float) bounds.left, (float) bounds.top, (float) bounds.right, (float) bounds.bottom);
		int save = canvas.saveLayer(rectF, (Paint) null, 31);

		/* Draw the rounded rectangle used as mask */
		Paint paint = new Paint(1);
		paint.setColor(Color.RED);
		// Only the area the mask covers matters. Its red never shows, because SRC_IN keeps the
		// bitmap's pixels only where the mask was painted.
		canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, paint);

		/* Set the Xfermode to crop the bitmap to the previously drawn rounded rectangle */
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		int restoreCount = canvas.saveLayer(rectF, paint, 31);

		/* Draw the bitmap */
		super.draw(canvas);

		/* Restore both layers */
		canvas.restoreToCount(restoreCount);
		// The restore above composites the bitmap layer onto the mask. This restore then draws the
		// rounded result onto the canvas.
		canvas.restoreToCount(save);
	}
}
