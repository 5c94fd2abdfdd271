/*
 * RecyclerView holder base whose item row can be shown or collapsed without being removed from the
 * adapter.
 */
package app.ixbenia.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ExpandableViewHolder extends RecyclerView.ViewHolder {
    public ArrayList children;

    /**
     * Expanded uses height -2 (WRAP_CONTENT) and width -1 (MATCH_PARENT). Collapsed sets GONE and
     * a 0×0 size so the row takes no space. setLayoutParams is called last so the changed size is
     * applied.
     */
    public final void setItemExpanded(boolean expanded) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) this.itemView.getLayoutParams();
        if (expanded) {
            layoutParams.height = -2;
            layoutParams.width = -1;
            this.itemView.setVisibility(View.VISIBLE);
        } else {
            this.itemView.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
        this.itemView.setLayoutParams(layoutParams);
    }

    public ExpandableViewHolder(View itemView) {
        super(itemView);
    }
}
