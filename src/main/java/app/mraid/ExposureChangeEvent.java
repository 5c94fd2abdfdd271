/*
 * Builds the MRAID exposure change call. Exposed becomes 100 and unexposed 0, followed by two
 * fixed zeros and the calculator's width and height. For example, exposed with a size of 106 by 16
 * gives the arguments 100,0,0,106,16, null.
 */
package app.mraid;

public final class ExposureChangeEvent extends MraidScript {
    public final boolean exposed;
    public final PlacementSizeCalculator metrics;

    public ExposureChangeEvent(boolean z, PlacementSizeCalculator placementSizeCalculator) {
        super(null);
        Nd.s.f(placementSizeCalculator, "metrics");
        this.exposed = z;
        this.metrics = placementSizeCalculator;
    }

    @Override // app.mraid.MraidScript
    public final String toScript() {
        StringBuilder sb = new StringBuilder("\n            mraid.fireExposureChangeEvent(");
        sb.append(this.exposed ? 100 : 0);
        sb.append(",0,0,");
        PlacementSizeCalculator placementSizeCalculator = this.metrics;
        sb.append(placementSizeCalculator.getAdWidth());
        sb.append(',');
        sb.append(placementSizeCalculator.getAdHeight());
        sb.append(", null)\n        ");
        return w2.c.F(sb.toString());
    }
}
