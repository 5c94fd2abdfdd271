package app.util;

import android.view.LayoutInflater;
import android.view.View;

/**
 * View helpers.
 */
public abstract class ViewExtensions {

    /**
     * The inflater of the view's context.
     */
    public static LayoutInflater getLayoutInflater(View view) {
        return LayoutInflater.from(view.getContext());
    }
}
