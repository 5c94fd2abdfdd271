package scene;

/**
 * Base of the game's view scenes (the HUD and the main scene). A scene is active from the
 * changeScene call its show makes with its own name until its onSceneChanged passes that name on
 * here; an inactive scene ignores scene changes.
 */
public abstract class BaseScene {
    public boolean active;

    public void changeScene(String sceneName) {
        active = true;
    }

    public void onSceneChanged(String sceneName) {
        active = false;
    }
}
