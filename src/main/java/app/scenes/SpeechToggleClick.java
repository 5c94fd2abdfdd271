package app.scenes;

import android.view.MotionEvent;
import android.view.View;

import touch.TouchDelegateBase;

import renderer.AnimationRenderer;
import renderer.RendererException;
import renderer.SoundRegistry;

/**
 * The HUD's record button: a tap starts a recording, the next ends it and replays it.
 */
public final class SpeechToggleClick extends TouchDelegateBase {
    public SpeechToggleClick() {
    }

    @Override
    public final void handleTouch(View view, MotionEvent motionEvent) {
        super.handleTouch(view, motionEvent);
        AnimationRenderer renderer = AnimationRenderer.getInstance();
        SoundRegistry frameCanvas = renderer.frameBuffers;
        // While speaking, a tap only calls stopSpeech(true). Otherwise it tries to start speech.
        if (frameCanvas.speaking) {
            frameCanvas.stopSpeech(true);
        } else {
            try {
                frameCanvas.startSpeech();
            } catch (RendererException e) {
                // The game is not running: nothing is recorded.
            }
        }
    }
}
