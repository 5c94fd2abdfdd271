package buildinfo;

/**
 * Build facts of the ads SDK. Its version text ("1.5.4-Sampleco") is read through the companion,
 * where the compiler has put the constant in place.
 */
public final class BuildInfo {
    public static final Companion Companion = new Companion();

    private BuildInfo() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
