package app.mraid;

/** The "expand" command; its url and shouldUseCustomClose parameters are read by the bridge. */
public final class ExpandCommand extends MraidCommand {
    public ExpandCommand(String str, Object marker) {
        super(str, marker);
    }
}
