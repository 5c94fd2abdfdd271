package app.scenes;

import app.popup.PopupController;

/**
 * A popup open over the toilet scene (PopupHolder.activeDialog): Main's back press reads whether
 * its controller has closed.
 */
public final class SceneDialog {
    public PopupController controller;
}
