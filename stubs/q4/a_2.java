package q4;

/**
 * Shrinker-made switch map (no library twin) over the device types of the ad measurement code:
 * index 0 (the first type, a television) maps to case 1.
 */
public final class a_2 {
    public static final int[] a = {1, 2, 3};

    private a_2() {
    }
}
