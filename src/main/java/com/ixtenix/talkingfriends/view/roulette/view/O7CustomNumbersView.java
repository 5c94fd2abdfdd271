package com.ixtenix.talkingfriends.view.roulette.view;

import app.media.Preconditions;
import bitmap.BitmapOptionsFactory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * This view handles rendering numeric values in the roulette slices.
 * These bitmaps must be provided as a list of resource IDs for numbers starting at 0 and ending with 9.
 * Contains functionality to dynamically change the number that is being rendered to the screen.
 * Layout orientation is changeable via the xml layout.
 * 
 */
public class O7CustomNumbersView extends LinearLayout {

	public String numberText;
	public Bitmap[] bitmaps;
	public int[] bitmapNumberRIDs;

	public O7CustomNumbersView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int[] getBitmapNumberRIDs() {
		return bitmapNumberRIDs;
	}

	public void setBitmapNumberRIDs(int[] bitmapNumberRIDs) {
		this.bitmapNumberRIDs = bitmapNumberRIDs;
	}

	public Bitmap[] getBitmapNumbers() {
		return bitmaps;
	}

	public void setBitmapNumbers(Bitmap[] bitmaps) {
		this.bitmaps = bitmaps;
	}

	public String getNumber() {
		return numberText;
	}

	public void setNumber(long number) {
		setNumber(Long.toString(number));
	}

	/**
	 * Rebuilds one ImageView per character and inserts each at index 0, so the last character
	 * comes first, e.g. "12" is placed as 2 then 1.
	 */
	public void setNumber(String numberText) {
		this.numberText = numberText;
		removeAllViews();
		for (int i = 0; i < this.numberText.length(); i += 1) {
			int bitmapIndex = -1;
			// Character codes 48 to 57 are '0' to '9', so the digit's value is its bitmap index.
			int chr = this.numberText.charAt(i);
			if ((chr >= 48) && (chr <= 57)) {
				bitmapIndex = chr - 48;
			} else if ((chr == 46) || (chr == 44)) {
				// '.' and ',' share the separator bitmap
				bitmapIndex = 10;
			}

			ImageView iv = new ImageView(getContext());
			// Bitmaps are decoded lazily and cached by index, so each digit is decoded at most
			// once per view; bitmapNumberRIDs must be set first unless bitmaps was supplied.
			if (bitmaps == null) {
				bitmaps = new Bitmap[bitmapNumberRIDs.length];
			}
			if (bitmaps[bitmapIndex] == null) {
				BitmapFactory.Options options = BitmapOptionsFactory.createDefaultOptions();
				// ARGB_8888 keeps the alpha channel of the digit images.
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;

				bitmaps[bitmapIndex] = BitmapFactory.decodeResource(getResources(), bitmapNumberRIDs[bitmapIndex], options);

				Preconditions.checkNotNull(bitmaps[bitmapIndex], "bitmapNumbers '" + bitmapIndex + "' is null; did you set either bitmapNumbers or bitmapNumberRIDs?");
			}
			iv.setImageBitmap(bitmaps[bitmapIndex]);
			addView(iv, 0);
		}
	}

	@Override
	public final String toString() {
		return "number = " + this.numberText + " - " + super.toString();
	}
}
