/*
 * Reports the ad's width and height for MRAID scripts. Interstitials use the display size from the
 * context's resources divided by the system density. Any other placement uses a fixed 320 by 50
 * divided by the same density. For example, on a 1080 by 1920 screen at density 3, an interstitial
 * gives 360 by 640 and a banner gives 106 by 16 after the int cast truncates.
 */
package app.mraid;

import android.content.Context;

import android.content.res.Resources;

public final class PlacementSizeCalculator {
    public final Context context;
    public final PlacementType placement;

    public PlacementSizeCalculator(Context context, PlacementType adPlacement) {
        Nd.s.f(context, "context");
        Nd.s.f(adPlacement, "placement");
        this.context = context;
        this.placement = adPlacement;
    }

    public final int getAdHeight() {
        PlacementType adPlacement = PlacementType.INTERSTITIAL;
        PlacementType adPlacement2 = this.placement;
        return (int) (adPlacement2 == adPlacement ? ((float) this.context.getResources().getDisplayMetrics().heightPixels) / Resources.getSystem().getDisplayMetrics().density : 50.0f / Resources.getSystem().getDisplayMetrics().density);
    }

    public final int getAdWidth() {
        PlacementType adPlacement = PlacementType.INTERSTITIAL;
        PlacementType adPlacement2 = this.placement;
        return (int) (adPlacement2 == adPlacement ? ((float) this.context.getResources().getDisplayMetrics().widthPixels) / Resources.getSystem().getDisplayMetrics().density : 320.0f / Resources.getSystem().getDisplayMetrics().density);
    }
}
