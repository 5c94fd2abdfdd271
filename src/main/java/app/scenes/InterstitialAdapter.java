package app.scenes;

/**
 * The target of TouchActionListener's kind 1: a tap on it leaves the toothbrush timer scene (action
 * 301) through its owner's navigator, the game's SceneManager. No file builds one.
 */
public final class InterstitialAdapter {

    public Owner owner;

    /**
     * Holds the state manager the tap navigates with.
     */
    public static final class Owner {
        public Object navigator;
    }
}
