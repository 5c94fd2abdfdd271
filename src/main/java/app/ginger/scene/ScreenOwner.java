package app.ginger.scene;

/**
 * The callback of the "watch a rewarded video to continue" dialog: told to go on with the game
 * once the player accepts.
 */
public interface ScreenOwner {
    void continueGame();
}
