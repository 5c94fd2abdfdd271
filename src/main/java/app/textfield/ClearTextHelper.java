package app.textfield;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * End icon mode "clear text": the icon is shown while the field holds text. watcher is added to
 * the field when the mode is set, and removed again when the mode changes.
 */
public final class ClearTextHelper {
    public final View endIcon;
    public final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            endIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    };

    public ClearTextHelper(View endIcon) {
        this.endIcon = endIcon;
    }
}
