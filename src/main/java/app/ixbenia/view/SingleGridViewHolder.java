package app.ixbenia.view;

import android.view.View;
import android.view.ViewGroup;

import com.ixtenix.felis.core.config.domain.IxbeNiaConfig;

import app.ixbenia.callback.IxbeNiaCallback;
import app.ixbenia.host.DialogHost;
import app.ixbenia.report.EventReporter;

public final class SingleGridViewHolder extends IxbeNiaViewHolder {

    public SingleGridViewHolder(View itemView, IxbeNiaConfig config, IxbeNiaCallback callback, DialogHost host, EventReporter reporter) {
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
