/*
 * Static wrappers over Android shadow-color, display-cutout and StaticLayout line-spacing setters,
 * each forwarding its arguments to one platform call.
 */
package ads.verify;

import android.text.StaticLayout;
import android.view.View;
import android.view.WindowManager;

public abstract class ViewCompatHelper {
    public static void setAmbientShadowColor(int color, View view) {
        view.setOutlineAmbientShadowColor(color);
    }

    public static void setDisplayCutoutAlways(WindowManager.LayoutParams params) {
        // Mode 3 is the platform's always mode, letting the window draw into cutouts on every
        // edge.
        setLayoutInDisplayCutoutMode(params, 3);
    }

    public static void setDisplayCutoutShortEdges(WindowManager.LayoutParams params) {
        // Mode 1 is the short-edges mode: content extends into cutouts on the short edges only.
        setLayoutInDisplayCutoutMode(params, 1);
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }

    public static void setSpotShadowColor(int color, View view) {
        view.setOutlineSpotShadowColor(color);
    }

    public static void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean useLineSpacing) {
        builder.setUseLineSpacingFromFallbacks(useLineSpacing);
    }
}
