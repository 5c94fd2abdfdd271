/*
 * Text view that paints its text twice per frame: first as a stroked outline in outlineColor, then
 * as a filled layer in textFillColor on top. Colors switched during drawing go through the
 * superclass setter, so textFillColor keeps the caller's color. isDrawingOutline blocks the
 * redraws those switches would request. Both colors and the stroke width survive instance-state
 * save and restore.
 */
package com.ixtenix.felis.ixbenia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ixbenia.IxbeNiaAttrs;

import viewstate.SavedViewState;

public class OutlineTextView extends AppCompatTextView {
    public boolean isDrawingOutline;
    public int outlineColor;
    public int textFillColor;

    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        // Read before anything else, so the fill pass starts from the text color given by the
        // style or XML.
        this.textFillColor = getTextColors().getDefaultColor();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, IxbeNiaAttrs.attributeIds);
        this.outlineColor = typedArray.getColor(0, 0);
        // Attribute 1 defaults to 0, which gives a stroke width of 1; a value of 3 gives 3 * 2 + 1
        // = 7.
        setOutlineStrokeWidth(typedArray.getDimensionPixelSize(1, 0));
        typedArray.recycle();
    }

    private void setOutlineStrokeWidth(float ratio) {
        getPaint().setStrokeWidth((ratio * 2.0f) + 1.0f);
    }

    // Ignores redraw requests caused by the color switches made while drawing.
    @Override // android.view.View
    public final void invalidate() {
        if (this.isDrawingOutline) {
            return;
        }
        super.invalidate();
    }

    @Override // android.widget.TextView, android.view.View
    public final void onDraw(Canvas canvas) {
        this.isDrawingOutline = true;
        // super.setTextColor bypasses the override below, which would otherwise replace
        // textFillColor with the outline color.
        super.setTextColor(this.outlineColor);
        getPaint().setStyle(Paint.Style.STROKE);
        super.onDraw(canvas);
        this.isDrawingOutline = true;
        super.setTextColor(this.textFillColor);
        getPaint().setStyle(Paint.Style.FILL);
        super.onDraw(canvas);
        this.isDrawingOutline = false;
    }

    @Override // android.view.View
    public final void onRestoreInstanceState(Parcelable state) {
        SavedViewState ss = (SavedViewState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        this.textFillColor = ss.position;
        this.outlineColor = ss.mode;
        // The saved value is already the final stroke width, so it is set directly rather than
        // through setOutlineStrokeWidth, which would scale it a second time.
        getPaint().setStrokeWidth(ss.ratio);
    }

    @Override // android.view.View
    public final Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedViewState ss = new SavedViewState(parcelable);
        ss.position = this.textFillColor;
        ss.mode = this.outlineColor;
        ss.ratio = getPaint().getStrokeWidth();
        return ss;
    }

    public void setOutlineColor(int color) {
        this.outlineColor = color;
        invalidate();
    }

    public void setOutlineWidth(float ratio) {
        setOutlineStrokeWidth(ratio);
        invalidate();
    }

    @Override // android.widget.TextView
    public void setTextColor(int color) {
        this.textFillColor = color;
        super.setTextColor(color);
    }
}
