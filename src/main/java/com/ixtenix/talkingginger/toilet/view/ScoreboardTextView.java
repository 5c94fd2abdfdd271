/*
 * A bold text view on the toilet board that turns an AppState into score text. It shows the first
 * time in seconds, then an attempt line while the count is below 100. When the flags value is
 * above 1, it adds a line comparing lastTime with firstTime.
 */
package com.ixtenix.talkingginger.toilet.view;

import app.model.AppState;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixtenix.talkingginger.R;

public class ScoreboardTextView extends TextView {

    public final Context context;

    public ScoreboardTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // A background set in the layout is kept; the board drawable is only the fallback.
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.toilet_board);
        }
        setTypeface(getTypeface(), Typeface.BOLD);
    }

    /**
     * Times are in milliseconds and are shown in seconds through state.format; firstTime 12345
     * becomes format(12.345) followed by the time label.
     */
    public void setScore(AppState state) {
        String result = context.getString(R.string.toilet_score_label);

        result += " ";
        result += state.format.format(state.firstTime / 1000.0f) + state.context.getResources().getString(R.string.toilet_time_label);
        if (state.count < 100) {
            result = new StringBuilder(result).append("\n").append(context.getString(R.string.toilet_attempt)).append(" #").append("" + state.count).toString();
        }

        if (state.flags > 1) {
            long curTime = state.lastTime;
            long prevTime = state.firstTime;

            // With count 1, the difference lastTime minus firstTime is shown only when it is
            // positive, with the better-time label. Any other count shows firstTime minus lastTime
            // with the worse-time label and "#1".
            if (state.count == 1) {
                if ((curTime - prevTime) > 0) {
                    result = new StringBuilder(result).append("\n").append((state.format.format((curTime - prevTime) / 1000.0f)) + state.context.getResources().getString(R.string.toilet_time_label) + " " + context.getString(R.string.toilet_better_time)).toString();
                }
            } else {
                result = new StringBuilder(result).append("\n").append((state.format.format((prevTime - curTime) / 1000.0f)) + state.context.getResources().getString(R.string.toilet_time_label) + " " + context.getString(R.string.toilet_worse_time) + " #1").toString();
            }
        }

        setText(result);
    }
}
