/*
 * View binding for a RelativeLayout-rooted screen holding a title, three row layouts, a ScrollView
 * with its content LinearLayout, a nested ProgressContentBinding and a footer text; getRoot()
 * returns the RelativeLayout, and the constructor only stores references.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollContentBinding implements ViewBinding {
    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressContentBinding progressContentBinding;

    @NonNull
    public final TextView footerText;

    /**
     * Four LinearLayouts arrive by position, the first three becoming firstRow, secondRow and
     * thirdRow and the fourth contentLayout, so reordering them compiles but swaps rows; likewise
     * the two TextViews give titleText then footerText.
     */
    public ScrollContentBinding(@NonNull
    RelativeLayout rootView, @NonNull
    TextView titleView, @NonNull
    LinearLayout firstRowLayout, @NonNull
    LinearLayout secondRowLayout, @NonNull
    LinearLayout thirdRowLayout, @NonNull
    ScrollView scrollView, @NonNull
    LinearLayout linearLayout, @NonNull
    ProgressContentBinding inner, @NonNull
    TextView footerView) {
        this.rootLayout = rootView;
        this.titleText = titleView;
        this.firstRow = firstRowLayout;
        this.secondRow = secondRowLayout;
        this.thirdRow = thirdRowLayout;
        this.scrollView = scrollView;
        this.contentLayout = linearLayout;
        this.progressContentBinding = inner;
        this.footerText = footerView;

    }

}
