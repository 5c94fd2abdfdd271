/*
 * Popup shown for a winning spin, displaying either a currency amount with an icon or a prize
 * image, never both at once. Inflation looks up the frame, text, prize and currency views, and the
 * caller then styles them and picks one display mode; detaching releases drawables and clears
 * those view references.
 */
package com.ixtenix.talkingfriends.view.roulette.popup;

import app.clicks.ClickHandler;
import app.popup2.PopupView2;
import app.task.TaskRunnable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenix.talkingginger.R;

public class PopupWinView extends PopupView2 {

    public View frameView;

    public TextView currencyText;
    public ImageView prizeImage;

    public PopupWinView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * After this the three view fields are null, so the popup cannot be shown again and a new one
     * must be inflated.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        currencyText.setCompoundDrawables(null, null, null, null);
        currencyText.setBackgroundResource(0);
        frameView.setBackgroundResource(0);
        prizeImage.setBackgroundResource(0);
        frameView = null;
        currencyText = null;
        prizeImage = null;
    }

    public final void showCurrencyText(int currencyIconDrawableId, String valueText) {
        currencyText.setText("" + valueText);
        currencyText.setVisibility(View.VISIBLE);
        // The icon is drawn at its intrinsic size to the right of the text.
        currencyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, currencyIconDrawableId, 0);

        prizeImage.setVisibility(View.GONE);
    }

    public final void showPrizeImage(Bitmap sliceImage) {
        ImageView prizeImageView = prizeImage;
        Resources res = getResources();
        // decodeResource returns an immutable bitmap, so it is copied into a mutable ARGB_8888 one
        // that the canvas can draw into.
        Bitmap source = BitmapFactory.decodeResource(res, R.drawable.crazy_wheel_roulette_prize_word).copy(Bitmap.Config.ARGB_8888, true);

        Bitmap temp = source;
        Canvas mergedCanvas = new Canvas(temp);
        Paint backgroundPaint = new Paint();
        // SRC_IN keeps the slice image only where the prize-word bitmap already has alpha, masking
        // the image to that shape.
        backgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        backgroundPaint.setFilterBitmap(true);
        Matrix m = new Matrix();
        // The scales stretch the slice image to the exact size of the source: a 400x400 image over
        // a 200x100 source gives 0.5 and 0.25.
        float scaleX = (float) source.getWidth() / (float) sliceImage.getWidth();
        float scaleY = (float) source.getHeight() / (float) sliceImage.getHeight();
        m.setScale(scaleX, scaleY);

        mergedCanvas.drawBitmap(sliceImage, m, backgroundPaint);
        mergedCanvas.drawBitmap(BitmapFactory.decodeResource(res, R.drawable.crazy_wheel_roulette_popup_win_layer_1),
                0, 0, null);

        prizeImageView.setImageBitmap(source);

        currencyText.setVisibility(View.GONE);
        prizeImage.setVisibility(View.VISIBLE);
    }

    public void setPopupCurrencyValue(int value) {
        currencyText.setText(value + "");
    }

    public void setPopupCurrencyTextColor(int color) {
        // -1 means no color; since opaque white is also -1 as an int, white cannot be set this
        // way.
        if (color != -1) {
            currencyText.setTextColor(color);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        frameView = findViewById(R.id.rouletteCountryFoodPopupWin);

        popupText = (TextView) findViewById(2131428358);

        // In the layout editor the click handler, hiding, posted task and the prize and currency
        // lookups are skipped, leaving those fields null.
        if (!isInEditMode()) {
            setOnClickListener(new ClickHandler(this, 4));
            setVisibility(View.INVISIBLE);

            post(new TaskRunnable(this, 5));

            prizeImage = (ImageView) findViewById(R.id.prize);
            currencyText = (TextView) findViewById(R.id.currencyText);
        }
    }
}
