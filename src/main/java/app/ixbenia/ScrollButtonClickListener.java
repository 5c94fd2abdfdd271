/*
 * Click handler for the game wall's page buttons that smooth-scrolls the RecyclerView one position
 * away from the view's current page.
 */
package app.ixbenia;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls the game wall one page back (index 0) or forward (any other index).
 */
public final class ScrollButtonClickListener implements View.OnClickListener {

    public final int index;
    public final RecyclerView recyclerView;
    public final IxbeNiaView ixbeNia;

    public ScrollButtonClickListener(RecyclerView recyclerView, IxbeNiaView ixbeNia, int i) {
        this.index = i;
        this.recyclerView = recyclerView;
        this.ixbeNia = ixbeNia;
    }

    @Override
    public final void onClick(View view) {
        // Example: at current page 2, index 0 scrolls to position 1 and any other index scrolls to
        // position 3.
        switch (index) {
            case 0:
                RecyclerView recyclerView = this.recyclerView;
                // These checks throw NullPointerException if the list or view passed to the
                // constructor was null.
                Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
                IxbeNiaView ixbeNia = this.ixbeNia;
                Intrinsics.checkNotNullParameter(ixbeNia, "this$0");
                // The target is not clamped: page 0 gives position -1, and on the last page the
                // forward case gives one past the end.
                recyclerView.smoothScrollToPosition(ixbeNia.getCurrentPage() - 1);
                return;
            default:
                RecyclerView recyclerView2 = this.recyclerView;
                Intrinsics.checkNotNullParameter(recyclerView2, "$recyclerView");
                IxbeNiaView calriVo = this.ixbeNia;
                Intrinsics.checkNotNullParameter(calriVo, "this$0");
                recyclerView2.smoothScrollToPosition(calriVo.getCurrentPage() + 1);
        }
    }
}
