package app.holder;

/**
 * Five loose slots that a value is put together from before it is built (SourceInfo takes them by
 * position as url, mimeType, language, limit and label). Every slot starts unset.
 */
public final class ScopeHolder {

    /** What the holder is for, as its creator numbers it (SourceInfo passes 2). */
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    public ScopeHolder(int kind) {
        this.kind = kind;
    }
}
