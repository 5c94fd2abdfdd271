/*
 * Close listener bound to one show: it calls dismissAt with that show's timestamp and true,
 * advancing the queue unless the show is stale.
 */
package app.popup;

import android.widget.SearchView;

public final class PopupDismissListener implements SearchView.OnCloseListener {

    public final PopupController popup;
    public final long timestamp;

    public PopupDismissListener(PopupController popup, long timestamp) {
        this.popup = popup;
        this.timestamp = timestamp;
    }

    @Override
    public boolean onClose() {
        PopupController popup = this.popup;
        long timestamp = this.timestamp;
        popup.dismissAt(timestamp, true);
        return true;
    }
}
