package app.scenes;

import android.view.MotionEvent;
import android.view.View;

import app.game.config.GameConfigRunnable;

import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import touch.TouchDelegateBase;

import renderer.AnimationRenderer;
import renderer.FrameCanvas;
import renderer.RendererException;

public final class SpeechToggleClick extends TouchDelegateBase {
    public SpeechToggleClick() {
    }

    @Override
    public final void handleTouch(View view, MotionEvent motionEvent) {
        super.handleTouch(view, motionEvent);
        AnimationRenderer renderer = AnimationRenderer.getInstance();
        FrameCanvas frameCanvas = renderer.frameBuffers;
        // While speaking, a tap only calls setSpeaking(true). Otherwise it tries to start speech.
        if (frameCanvas.speaking) {
            frameCanvas.setSpeaking(true);
        } else {
            try {
                frameCanvas.startSpeech();
            } catch (RendererException e) {
                FriendsBaseActivity activity = TalkingGingerApplication.activity;
                activity.runOnUiThread(new GameConfigRunnable(activity, 1));
            }
        }
    }
}
