package app.mraid;

/**
 * A command the handler takes only with its parameters (playVideo, storePicture, resize,
 * createCalendarEvent, setOrientationProperties).
 */
public final class ParamsCommand extends MraidCommand {
    public ParamsCommand(String str, Object marker) {
        super(str, marker);
    }
}
