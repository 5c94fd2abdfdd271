package B5;

/**
 * Stand-in for a JW Player internal: the controller of the active player. activePlayer is null
 * until a player is attached; position and duration are in milliseconds.
 */
public class PlayerController {
    public Object activePlayer;
    public Object currentItem;
    public boolean playing;
    public long position;
    public long duration;

    public boolean isPlaying() {
        return activePlayer != null && playing;
    }

    public long getPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }
}
