package app.scenes;

import talk.TalkAction;

import app.audio.SoundClip;

import renderer.AnimationRenderer;

public final class TingTingScene extends TalkAction {
    public SoundClip sound;
    public boolean active;

    public TingTingScene() {
    }

    @Override
    public void onStop() {
        this.active = true;
        SoundClip ref = this.sound;
        // sound is null until onStart runs, so a stop before that only sets the flag.
        if (ref != null) {
            ref.onPlayFinished();
        }
    }

    @Override
    public void onStart() {
        AnimationRenderer instance = AnimationRenderer.getInstance();
        SoundClip clip = instance.canvasRenderer.getClip("ting_ting");
        this.sound = clip;
        clip.stopDelayMs = 1500L;
        applyLoader(clip);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Unlike onStop there is no null check here; this relies on onStart having set sound.
        this.sound.onPlayFinished();
    }
}
