/*
 * Row holder that splits cards between two LinearLayouts, leftContainer and rightContainer. The
 * constructor leaves both unset, so they must be assigned before clearContent or addContent runs.
 */
package app.ixbenia.view;

import android.view.View;
import android.widget.LinearLayout;

import com.ixtenix.felis.core.config.domain.IxbeNiaConfig;

import app.ixbenia.IxbeNiaAdCallbacks;
import app.ixbenia.host.DialogHost;
import app.ixbenia.ImpressionTracker;

public final class SplitGridViewHolder extends IxbeNiaViewHolder {

    public LinearLayout leftContainer;
    public LinearLayout rightContainer;

    public SplitGridViewHolder(View itemView, IxbeNiaConfig config, IxbeNiaAdCallbacks callback, DialogHost host, ImpressionTracker reporter) {
        super(itemView, config, callback, host, reporter);
    }

    @Override
    public final void clearContent() {
        this.leftContainer.removeAllViews();
        this.rightContainer.removeAllViews();
    }

    @Override
    public final View addContent(View itemView, int index, int totalItems) {
        // Indices below totalItems go left and the rest go right: with totalItems 2, indices 0 and
        // 1 go left, and 2 and 3 go right.
        if (index < totalItems) {
            this.leftContainer.addView(itemView);
        } else {
            this.rightContainer.addView(itemView);
        }
        return itemView;
    }
}
