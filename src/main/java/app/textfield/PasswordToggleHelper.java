package app.textfield;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * End icon mode "password toggle": the icon stays checked while the password is shown. watcher
 * keeps the icon's state in step with the field as the text changes, and is removed when the
 * mode changes.
 */
public final class PasswordToggleHelper {
    public final View endIcon;
    public boolean passwordVisible;
    public final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            endIcon.setActivated(passwordVisible);
        }
    };

    public PasswordToggleHelper(View endIcon) {
        this.endIcon = endIcon;
    }
}
