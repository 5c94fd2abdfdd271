/*
 * On each scroll event, reads the game wall's current page and updates its previous and next
 * buttons: half transparent and disabled at the first or last page, opaque and enabled elsewhere.
 */
package app.ixbenia;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Dims and disables the previous/next buttons when the first or last page is shown.
 */
public final class IxbeNiaScrollListener extends RecyclerView.OnScrollListener {
    public final IxbeNiaView ixbeNia;

    public IxbeNiaScrollListener(IxbeNiaView ixbeNia) {
        super();
        this.ixbeNia = ixbeNia;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, i, i2);
        IxbeNiaView ixbeNia = this.ixbeNia;
        // The page is read once per event and used for both buttons.
        int currentPage = ixbeNia.getCurrentPage();
        View container = ixbeNia.prevButton;
        // Either button may be null; a missing one is simply skipped.
        if (container != null) {
            // Page 0 is the first page, so the previous button is disabled there.
            if (currentPage == 0) {
                container.setAlpha(0.5f);
                container.setEnabled(false);
            } else {
                container.setAlpha(1.0f);
                container.setEnabled(true);
            }
        }
        View container4 = ixbeNia.nextButton;
        if (container4 != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // With no adapter the next button stays enabled. Example: with 5 items, page 4
            // disables it and page 3 enables it.
            if (adapter == null || currentPage != adapter.getItemCount() - 1) {
                container4.setAlpha(1.0f);
                container4.setEnabled(true);
            } else {
                container4.setAlpha(0.5f);
                container4.setEnabled(false);
            }
        }
    }
}
