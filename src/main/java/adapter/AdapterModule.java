package adapter;

/**
 * A module instance that a per-activity component is built with; it holds no state besides its
 * kind, which tells the roles of this module class apart.
 */
public final class AdapterModule {
    public final int kind;

    public AdapterModule(int kind) {
        this.kind = kind;
    }
}
