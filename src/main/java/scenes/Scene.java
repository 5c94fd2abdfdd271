package scenes;

/**
 * The named state the game screen is in (e.g. "recorderMenu"); changing it keeps the one left in
 * lastState, so a panel that closes can return the scene to where it was.
 */
public class Scene {

    public String state;
    public String lastState;

    public void changeState(String newState) {
        lastState = state;
        state = newState;
    }
}
