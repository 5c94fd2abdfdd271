package app.mraid;

/**
 * A piece of MRAID JavaScript that the renderer runs in the ad's WebView; each event or command
 * gives its own text.
 */
public abstract class MraidScript {

    // The argument is the constructor marker the subclasses pass; it is always null.
    protected MraidScript(Object marker) {
    }

    public abstract String toScript();

    /**
     * The feature flags script that SwitchProvider lists among an MRAID ad's start scripts.
     */
    public static final class FeatureFlags extends MraidScript {
        public FeatureFlags() {
            super(null);
        }

        @Override
        public String toScript() {
            // No file shows which flags the script sets.
            return "";
        }
    }
}
