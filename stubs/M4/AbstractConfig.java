package M4;

/**
 * Stand-in for a JW Player internal: the base of the player's advertising configurations. It
 * keeps the type its builder carried.
 */
public abstract class AbstractConfig {
    public final int type;

    public AbstractConfig(AbstractConfigBuilder builder) {
        this.type = builder.type;
    }
}
