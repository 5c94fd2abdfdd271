/*
 * A dialog view inflated from a layout: once inflation finishes it looks up its content panel,
 * icon and positive button. It holds an accept listener and a close listener that the host sets.
 * Dismissing it drops both listeners and clears the active flag, so a dismissed dialog keeps no
 * callbacks. When the view has no background of its own, its width is capped by the content
 * panel's background.
 */
package com.ixtenix.talkingginger.toilet.dialog;

import dialoglisteners.CloseButtonListener;

import app.dialog2.AcceptInterface;
import app.dialog2.DialogHost;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenix.talkingginger.R;

public class WatchRewardedToContinueDialogView extends RelativeLayout implements DialogHost {

    public AcceptInterface positiveButtonListener;
    public CloseButtonListener closeButtonListener;

    public LinearLayout contentLayout;
    public Button positiveButton;
    public ImageView icon;
    public boolean active = false;

    public WatchRewardedToContinueDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // These lookups need the inflated layout's ids; onMeasure uses contentLayout, so it relies
        // on this method having run first.
        contentLayout = (LinearLayout) findViewById(R.id.okDialog);
        TextView textView = (TextView) findViewById(R.id.dialogText);
        icon = (ImageView) findViewById(R.id.dialogBackgroundIcon);
        positiveButton = (Button) findViewById(R.id.dialogPositiveButton);
    }

    public void setOnCloseButtonListener(CloseButtonListener listener) { this.closeButtonListener = listener; }
    public void setOnPositiveButtonListener(AcceptInterface listener) { this.positiveButtonListener = listener; }

    /**
     * The view stays in its parent; only the listeners and the active flag are reset.
     */
    @Override
    public final void dismiss() {
        positiveButtonListener = null;
        closeButtonListener = null;
        active = false;
    }

    @Override
    public final void cancel() {
    }

    /**
     * getDialogView returns this view, so the check is on the dialog's own background. For
     * example, a content background 600 px wide turns any incoming width into AT_MOST 600, and a
     * narrower parent still wins. contentLayout must have a background when the root has none.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View root = getDialogView();

        if (root.getBackground() != null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Without own background, limit the width to the content background
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(contentLayout.getBackground().getIntrinsicWidth(), MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public View getDialogView() {
        return this;
    }
}
