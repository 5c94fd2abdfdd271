package app.scenes;

import talk.TalkAction;

import app.audio.SoundClip;

import renderer.AnimationRenderer;

public final class TingTingScene extends TalkAction {
    public SoundClip sound;

    public TingTingScene() {
    }

    @Override
    public void onPause() {
        this.active = true;
        SoundClip ref = this.sound;
        // sound is null until onEnter runs, so a pause before that only sets the flag.
        if (ref != null) {
            ref.onPlayFinished();
        }
    }

    @Override
    public void onEnter() {
        AnimationRenderer instance = AnimationRenderer.getInstance();
        SoundClip clip = instance.canvasRenderer.getClip("ting_ting");
        this.sound = clip;
        clip.stopDelayMs = 1500L;
        applyLoader(clip);
    }

    @Override
    public void onExit() {
        super.onExit();
        // Unlike onPause there is no null check here; this relies on onEnter having set sound.
        this.sound.onPlayFinished();
    }
}
