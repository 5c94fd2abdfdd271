/*
 * One script type with two outputs, chosen by which constructor ran. The no-argument constructor
 * sets kind 1, which fires a viewable change of true. The boolean constructor sets kind 0, which
 * sets the log level; for example, false yields mraid.logLevel = mraid.LogLevelEnum.NONE;
 */
package app.mraid;

public final class ViewableChangeEvent extends MraidScript {
    public final int kind;
    public final boolean viewable;

    public ViewableChangeEvent() {
        super(null);
        this.kind = 1;
        this.viewable = true;
    }

    @Override // app.mraid.MraidScript
    public final String toScript() {
        // kind 0 sets the log level, any other kind fires the viewable change event
        switch (this.kind) {
            case 0:
                StringBuilder builder = new StringBuilder("mraid.logLevel = mraid.LogLevelEnum.");
                return builder.append(this.viewable ? "DEBUG" : "NONE").append(';').toString();
            default:
                StringBuilder sb = new StringBuilder("mraid.fireViewableChangeEvent(");
                return sb.append(this.viewable).append(')').toString();
        }
    }

    public ViewableChangeEvent(boolean z) {
        super(null);
        this.kind = 0;
        this.viewable = z;
    }
}
