package layout;

import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a view clear of the banner: its bottom margin becomes the given offset.
 */
public abstract class ViewOffsets {
    /**
     * Does nothing without a view or without margin layout parameters.
     */
    public static void applyOffset(int offset, View view) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (params.bottomMargin != offset) {
            params.bottomMargin = offset;
            view.setLayoutParams(params);
        }
    }

    public static void apply(int offset, View view) {
        applyOffset(offset, view);
    }
}
