package app.holder;

/**
 * Five loose slots, filled in one at a time before the value they describe is built from them
 * (kind 2: a media source's url, MIME type, language, limit and label).
 */
public final class ScopeHolder {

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
