package tokens;

/**
 * The module instance that the per-activity app component and its service providers are built
 * with; it holds no state besides its kind, which tells the roles of this module class apart.
 */
public final class TokenPool {
    public final int kind;

    public TokenPool(int kind) {
        this.kind = kind;
    }
}
