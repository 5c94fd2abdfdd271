/*
 * Row holder whose item view is itself the ViewGroup for its cards, so every card is stacked in
 * one container in insertion order. addContent ignores index and totalItems and returns the added
 * view, and clearContent empties the container.
 */
package app.ixbenia.view;

import android.view.View;
import android.view.ViewGroup;

import com.ixtenix.felis.core.config.domain.IxbeNiaConfig;

import app.ixbenia.IxbeNiaAdCallbacks;
import app.ixbenia.host.DialogHost;
import app.ixbenia.ImpressionTracker;

public final class SingleGridViewHolder extends IxbeNiaViewHolder {

    public SingleGridViewHolder(View itemView, IxbeNiaConfig config, IxbeNiaAdCallbacks callback, DialogHost host, ImpressionTracker reporter) {
        super(itemView, config, callback, host, reporter);
    }

    @Override
    public final void clearContent() {
        ((ViewGroup) this.itemView).removeAllViews();
    }

    @Override
    public final View addContent(View itemView, int index, int totalItems) {
        ((ViewGroup) this.itemView).addView(itemView);
        return itemView;
    }
}
