/*
 * Expandable holder for one card row that keeps its icon, texts, outlined label, action button and
 * layout containers in public fields. The constructor sets none of them, so they stay null until
 * assigned elsewhere.
 */
package app.ixbenia.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenix.felis.ixbenia.ui.views.OutlineTextView;

public final class IxbeNiaCardViewHolder extends ExpandableViewHolder {
    public ImageView iconView;
    public TextView priceView;
    public TextView subtitleView;
    public LinearLayout bottomContainer;
    public OutlineTextView outlineLabel;
    public Button actionButton;
    public TextView titleView;
    public LinearLayout rightContainer;
    public View rootView;
    public LinearLayout leftContainer;

    public IxbeNiaCardViewHolder(View itemView) {
        super(itemView);
    }
}
