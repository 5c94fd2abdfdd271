package app.dialog;

import android.content.Context;
import android.view.View;

import app.clicks.ClickHandler;

public final class ConfirmDialog extends BaseDialog {
    public ConfirmDialog(Context paramContext, int variant) {
        super(paramContext);
        // Variant 1 shows the plain layout, every other variant the layout with a click handler.
        switch (variant) {
            case 1:
                setContentView(2131624029);
                return;
            default:
                setContentView(2131624020);
                // findViewById returns null if the layout lacks this view, and the listener call
                // below would then throw.
                View view = findViewById(2131428626);
                view.setOnClickListener(new ClickHandler(this, 10));
                return;
        }
    }


}
