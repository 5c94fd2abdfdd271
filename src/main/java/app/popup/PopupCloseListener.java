package app.popup;

import android.widget.SearchView;

public final class PopupCloseListener implements SearchView.OnCloseListener {

    public final PopupController popup;
    public final int kind; // 0 = PopupView exit button, 1 = popup dismissed by touch

    public PopupCloseListener(PopupController popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public boolean onClose() {
        // Both kinds forward to the popup's closeListener, which must be set by then.
        switch (kind) {
            case 1: {
                // passed to hidePopup when the popup is touched
                PopupController popup = this.popup;
                SearchView.OnCloseListener listener = popup.closeListener;
                listener.onClose();
                break;
            }
            default: {
                // from PopupView exit button
                PopupController popup = this.popup;
                SearchView.OnCloseListener listener = popup.closeListener;
                listener.onClose();
                break;
            }
        }
        // True tells SearchView the close was handled, so its default close handling is skipped.
        return true;
    }
}
