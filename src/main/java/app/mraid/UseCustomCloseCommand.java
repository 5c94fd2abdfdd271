package app.mraid;

/** The "usecustomclose" command: the ad draws its own close button. */
public final class UseCustomCloseCommand extends MraidCommand {
    public UseCustomCloseCommand(String str, Object marker) {
        super(str, marker);
    }
}
