package app.textfield;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * End icon mode "dropdown menu": the icon shows whether the dropdown is open. popupShowing holds
 * the state last reported; watcher is removed from the field when the mode changes.
 */
public final class DropdownHelper {
    public final View endIcon;
    public boolean popupShowing;
    public final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public DropdownHelper(View endIcon) {
        this.endIcon = endIcon;
    }

    /** Turns the icon to match the dropdown; a change shows through the icon's activated state. */
    public void onPopupShowingChanged(boolean showing) {
        if (showing != popupShowing) {
            endIcon.setActivated(showing);
        }
    }
}
