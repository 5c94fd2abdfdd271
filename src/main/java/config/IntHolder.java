package config;

/**
 * A shared int value, read by its users through the static field.
 */
public final class IntHolder {
    public static int value;

    private IntHolder() {
    }
}
