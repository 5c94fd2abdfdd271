/*
 * Stand-in for vivo's ad SDK (VivoNativeExpressView): the native ad's view, here a plain
 * placeholder of one solid colour, 120 dp high.
 */
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public final class VivoNativeExpressView extends FrameLayout {
    public VivoNativeExpressView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
        setMinimumHeight((int) (120 * context.getResources().getDisplayMetrics().density));
    }
}
