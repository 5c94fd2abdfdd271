/*
 * Turns one of four kinds of value into a single MRAID JavaScript statement. The constructor that
 * runs fixes type, and toScript uses that code to pick the cast of value and the statement to
 * build. A percent-encoded URL becomes mraid.open, a placement type sets the placement, screen
 * metrics set both screen and max size, and a state fires a state-change event. Only the URL
 * branch can throw the checked encoding exception, which is rethrown unchecked.
 */
package app.mraid;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;

public final class MraidScriptCommand extends MraidScript {
    /**
     * 0 is a URL, 1 a placement, 2 screen metrics and 3 a state; toScript's default branch serves
     * 3.
     */
    public final int type;
    public final Object value;

    public MraidScriptCommand(PlacementType placement) {
        super(null);
        type = 1;
        Nd.s.f(placement, "placement");
        this.value = placement;
    }

    @Override
    public final String toScript() {
        try {
            switch (type) {
                case 0:
                    {
                        // Escape the decoded URL so it cannot break out of the quoted script argument.
                        String url = URLDecoder.decode((String) this.value, "UTF-8")
                                .replace("\\", "\\\\")
                                .replace("'", "\\'")
                                .replace("\n", "\\n")
                                .replace("\r", "\\r");
                        return "mraid.open('" + url + "');";
                    }
                case 1:
                    // The enum constant's name is written verbatim inside the quotes.
                    return "mraid.setPlacementType('" + ((PlacementType) this.value).name() + "');";
                case 2:
                    {
                        PlacementSizeCalculator metrics = (PlacementSizeCalculator) this.value;
                        // Screen size and max size both receive the ad width and height, so the
                        // two always match.
                        return w2.c.F("\n            mraid.setScreenSize(" + metrics.getAdWidth() + "," + metrics.getAdHeight()
                                + ");\n            mraid.setMaxSize(" + metrics.getAdWidth() + "," + metrics.getAdHeight() + ");\n        ");
                    }
                default:
                    {
                        String stateName = ((MraidState) this.value).name().toLowerCase(Locale.ROOT);
                        Nd.s.e(stateName, "toLowerCase(...)");
                        return "mraid.fireStateChangeEvent('" + stateName + "');";
                    }
            }
        } catch (UnsupportedEncodingException e) {
            // sneakyThrow always throws, so this return only gives the compiler a value.
            throw sneakyThrow(e);
        }
    }

    public MraidScriptCommand(MraidState state) {
        super(null);
        type = 3;
        Nd.s.f(state, "state");
        this.value = state;
    }

    /**
     * The URL is expected percent-encoded, because toScript decodes it before escaping.
     */
    public MraidScriptCommand(String url) {
        super(null);
        type = 0;
        this.value = url;
    }

    public MraidScriptCommand(PlacementSizeCalculator screenMetrics) {
        super(null);
        type = 2;
        Nd.s.f(screenMetrics, "screenMetrics");
        this.value = screenMetrics;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates unchanged.
        throw (T) thrown;
    }
}
