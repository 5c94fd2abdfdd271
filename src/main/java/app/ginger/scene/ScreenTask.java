/*
 * Talk animation task that loads a named animation and replays it from frame 0 a random number of
 * times. When finished it posts a TaskRunnable with code 15 to the UI thread.
 */
package app.ginger.scene;

import app.animation.AnimationThread;
import app.tasks.TaskRunnable;

import java.util.Random;

import scene.SceneManager;
import talk.TalkAction;

public final class ScreenTask extends TalkAction {

	public final SceneManager manager;
	public final GingerState state;
	public final String animationName;
	public int targetCount = 15;
	public int counter = 0;
	public final int kind;

	public ScreenTask(SceneManager manager, GingerState state, String animationName, int kind) {
		this.kind = kind;
		this.manager = manager;
		this.state = state;
		this.animationName = animationName;
		// Not cancelable, with priority 10 until activation.
		cancelable = false;
		priority = 10;

		Random random = new Random();
		// targetCount ends between 15 + 0 = 15 and 15 + 15 = 30.
		targetCount += random.nextInt(16);
	}

	@Override
	public void onActivate() {
		switch (kind) {
			case 1:
				// Kind 1 sets priority to 50 when activated, replacing any value assigned before
				// activation.
				priority = 50;
				break;
		}
	}

	@Override
	public void onStart() {
		loadAnimation(animationName);
		addFrames(0, 0);
	}

	@Override
	public final void onFinish() {
		AnimationThread.postToUi(new TaskRunnable(this, 15));
	}

	@Override
	public final void onFrame(int animationTrial) {
		super.onFrame(animationTrial);

		// Replay from the first frame until the random repeat count is reached
		counter++;
		if (counter < targetCount) {
			jumpToFrame(0, true);
		}
	}

}
