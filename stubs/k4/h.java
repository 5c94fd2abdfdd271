package k4;

/**
 * Stand-in for the IAB Open Measurement SDK's Partner (shrinker name h): the integration's name and version.
 */
public final class h {
    public final String a;
    public final String b;

    public h(String name, String version) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Name is null or empty");
        }
        if (version == null || version.isEmpty()) {
            throw new IllegalArgumentException("Version is null or empty");
        }
        this.a = name;
        this.b = version;
    }
}
