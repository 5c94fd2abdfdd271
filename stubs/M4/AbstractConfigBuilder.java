package M4;

/**
 * Stand-in for a JW Player internal: the base builder of the advertising configurations.
 */
public abstract class AbstractConfigBuilder {
    public int type;

    public abstract AbstractConfig build();
}
