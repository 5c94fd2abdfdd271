/*
 * Runs the toilet-paper roll game screen as an action handler. handleMessage turns numbered
 * actions into scene work: resuming, resetting a round, picking a fart or sad reaction, showing
 * the score, and starting point or follow states. onEnter shows the cylaVia scene and starts a
 * point state. onExit releases players, timers and sound, records the exit time and plays a talk
 * animation. Two ToiletTimerTask kinds run on the UI handler: timerTask can replay the idle point
 * pose at 6000 ms steps, and periodicTask polls the roll every 50 ms. markRollDone and
 * markInputDone set flags and wake threads blocked in waitForReady.
 */
package app.ginger.scene;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import app.animation.AnimationTask;
import app.banner.RewardedHost;
import app.host.GameHost;
import app.model.AppState;
import app.model.RequestManager;
import app.popup.ThreadGuard;
import app.scenes.PopupHolder;
import app.scenes.SceneComponents;
import app.ui2.ActionHandler;

import audio.SoundPlayer;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.toilet.view.ScoreboardTextView;

import ginger.scene.GingerAnimationPair;

import renderer.AnimationRenderer;

import rendering.GameView;

import scene.render.ToiletRenderer;

import threading.ContinuationUtils;

import cylavia.FartState;
import cylavia.FollowState;
import cylavia.LoopableState;
import cylavia.PointState;
import cylavia.SadState;

import java.util.TreeSet;

public final class GameScreen extends ActionHandler {

	/**
	 * The fart a roll of the toilet paper ends in, from the longest to none.
	 */
	public enum FartType {
		NO_FART,
		SHORT_FART,
		MEDIUM_FART,
		LONG_FART
	}

	public final Main main;
	public final PopupHolder sceneRef;

	/**
	 * Follow state started by action 204; action 207 turns its following on and 204 turns it off
	 * while it runs.
	 */
	public FollowState fartAction;
	/**
	 * Current point pose; replaced by actions 201, 202 and 208, by onEnter and by the idle timer,
	 * and set to null on exit.
	 */
	public PointState toiletAction;
	/**
	 * Fart or sad reaction started by action 203; action 201 stops a FartState's sound or marks a
	 * SadState handled.
	 */
	public LoopableState currentAction;
	/**
	 * Handed to the score view by action 205.
	 */
	public AppState timerHelper;
	/**
	 * Place of the last roll among the stored scores (ScoreTask sets it).
	 */
	public int rank;

	/**
	 * Compared with the pending-set size in action 203; showFailAnimation sets it to
	 * Integer.MAX_VALUE so that the reaction becomes NO_FART.
	 */
	public int tapCount;

	public boolean inputDone;
	public boolean rollDone;
	/**
	 * Lets action 203 pick only one reaction per round; action 201 and onEnter clear it.
	 */
	public boolean consumed;
	/**
	 * Set true in the constructor and in onEnter, and passed to each point, follow, fart and sad
	 * state this class creates.
	 */
	public boolean enabled;
	public boolean animation;
	public boolean blocked;
	public boolean readyFlag;
	/**
	 * Set true by onEnter, onExit and action 201; set false once a fart starts.
	 */
	public boolean pending;
	public boolean paused;
	/**
	 * Whether the rewarded video watched in this scene ended with its reward.
	 */
	public boolean rewardEarned;
	/**
	 * While true, the idle timer does not replay the point pose; cleared by action 201 and
	 * onEnter.
	 */
	public boolean adShown;
	/**
	 * Whether the end of input on the point screen starts a new round instead of the fail animation
	 * (StateRunnable reads and clears it).
	 */
	public boolean resetPending;
	/**
	 * Whether the score of the last roll is shown (action 205 shows it, 201 clears it).
	 */
	public boolean scoreVisible;
	/**
	 * Kind 1 task; setting running to true on the old instance makes it stop before a new one is
	 * posted.
	 */
	public ToiletTimerTask periodicTask;
	/**
	 * Kind 0 task; each restart clears running on the old instance so that only the newest one
	 * keeps looping.
	 */
	public ToiletTimerTask timerTask;


	public GameScreen(Main main) {
		super(1);
		enabled = true;
		blocked = false;
		readyFlag = false;
		paused = false;
		consumed = false;
		this.main = main;
		sceneRef = main.getSceneManager().menuController;
	}

	@Override
	public final StateHolder getSubState() {
		return null;
	}

	@Override
	public final GingerAnimationPair getHud() {
		return null;
	}

	@Override
	public final StateHolder getDefaultState() {
		return null;
	}

	/**
	 * Between the game's actions Ginger holds his pose at the roll.
	 */
	@Override
	public final AnimationTask getDefaultAction() {
		return new CylaViaPointState(enabled);
	}

	@Override
	public final ActionHandler handleMessage(int what) {

		// Action -3 returns this screen without touching the scene.
		if (what == -3) {
			return this;
		}

		Main main = this.main;
		PopupHolder scene = sceneRef;

		switch (what) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			// Actions 1–17 and 100–107 are accepted with no effect, so they do not reach the
			// throwing default.
			case 100:
			case 101:
			case 102:
			case 103:
			case 104:
			case 105:
			case 106:
			case 107:
				break;
			case 200:
				// Action 200 hands control back to the main state.
				return main.getMainState();
			// Action -2 re-shows the scene after a return and resumes the roll.
			case -2: {
				scene.showScene("cylaVia");
				if (enabled) {
					PointState point = new PointState(enabled);
					point.pointController = main.getCylaViaState();
					point.main = main;
					point.fromEnd = true;
					point.priority = Integer.MAX_VALUE;
					toiletAction = point;
					point.update();
				} else {
					markInputDone();
				}
				GameView gameView = scene.gameView;
				float rollTime = gameView.getCurrentRollTimeInMilliseconds();
				long now = System.currentTimeMillis();
				// Resume the roll timer without counting the time spent away
				if (gameView.totalPauseMs > 0 && rollTime > 0.0f) {
					long delta = gameView.totalPauseMs;
					// Example: roll started at 1000, exit stamped totalPauseMs as 5000, return at
					// 8000 gives a start of 8000 − 5000 + 1000 = 4000, so 4000 ms still read as
					// elapsed.
					long pauseStart = now - delta + gameView.pauseStartMs;
					gameView.pauseStartMs = pauseStart;
					gameView.totalPauseMs = 0;
					gameView.gameState.startTime = pauseStart;
				}

				scene.gameView.initSound();
				inputDone = true;
				break;
			}
			// Action 201 starts a new round: it clears pause bookkeeping, asks the renderer to
			// reset, and stops any running fail animation and reaction.
			case 201: {
				PopupHolder gameScreen = main.getSceneManager().menuController;

				GameView gamePopup = gameScreen.gameView;
				gamePopup.scrolling = false;
				gamePopup.closeOnPressed = false;
				gamePopup.pauseStartMs = 0;
				gamePopup.totalPauseMs = 0;
				ToiletRenderer gameState = gamePopup.gameState;
				gameState.startTime = 0;
				gameState.resetPending = true;

				gameScreen.resetViews();

				AnimationDrawable running = gameScreen.runningAnimation;
				if (running != null) {
					running.stop();
					gameScreen.runningAnimation = null;
				}

				// The score is cleared only when action 205 had shown it.
				if (gameScreen.main.getCylaViaState().scoreVisible) {
					gameScreen.main.getCylaViaState().scoreVisible = false;
					gameScreen.scoreContainer.setVisibility(View.GONE);
					ScoreboardTextView v = gameScreen.scoreView;
					v.setText("");
					v.setBackgroundDrawable(null);
				}
				gameScreen.hintView.setVisibility(View.VISIBLE);
				if (currentAction != null) {
					LoopableState action = currentAction;
					if (action instanceof FartState) {
						FartState fart = (FartState) action;
						MediaPlayer player = fart.player;
						if (player != null) { player.stop(); player.release(); }
						fart.player = null;
						((FartState) currentAction).finished = true;
					} else if (action instanceof SadState) {
						((SadState) action).handled = true;
					}
				}
				// The score on sceneRef is hidden as well, whatever scoreVisible was.
				scene.scoreContainer.setVisibility(View.GONE);
				ScoreboardTextView view = scene.scoreView;
				view.setText("");
				view.setBackgroundDrawable(null);
				// Stop the old idle timer before posting a fresh one for 6000 ms.
				if (timerTask != null) {
					timerTask.running = false;
				}

				(toiletAction = new CylaViaPointState(enabled)).update();
				timerTask = new ToiletTimerTask(this, 0);
				main.getUiHandler().postDelayed(timerTask, 6000);
				// Re-arm the round so that action 203 can pick a reaction again.
				pending = true;
				adShown = false;
				consumed = false;
				break;
			}
			// Action 202 starts a plain point pose only when none is running, then restarts the
			// 6000 ms idle timer.
			case 202: {
				PointState act = toiletAction;
				if (act != null && act.running) {
					break;
				}
				(toiletAction = new PointState(enabled)).update();
				if (timerTask != null) {
					timerTask.running = false;
				}
				timerTask = new ToiletTimerTask(this, 0);
				main.getUiHandler().postDelayed(timerTask, 6000);
				break;
			}
			// Limits are cut from the pending-set size. With 50 entries, longLimit is (int) 5.0 =
			// 5 and mediumLimit is 20. A tapCount of 3 gives LONG, 12 gives MEDIUM, 40 gives SHORT
			// and 51 gives NO_FART. With an empty set every limit is 0, so a tapCount of 0 still
			// gives LONG.
			case 203: {

				if (consumed) {
					break;
				}

				consumed = true;
				TreeSet<?> pendingSet = (TreeSet<?>) RequestManager.getInstance(main).pending;
				int longLimit = (int) (pendingSet.size() * 0.1f);
				int mediumLimit = (int) (pendingSet.size() * 0.4f);
				int n = pendingSet.size();
				FartType fartType;
				if (tapCount <= longLimit) {
					fartType = FartType.LONG_FART;
				} else if (tapCount <= mediumLimit) {
					fartType = FartType.MEDIUM_FART;
				} else if (tapCount <= n) {
					fartType = FartType.SHORT_FART;
				} else {
					fartType = FartType.NO_FART;
				}
				if (fartType == FartType.NO_FART) {
					(currentAction = new SadState(main, enabled)).update();
				} else {

					GingerState mainState = main.getMainState();
					Main mainActivity = mainState.main;
					// Flags pending puzzles only while some puzzle is locked and the puzzle reward
					// has not been given.
					if (!mainActivity.getPuzzleViewHelper().areAllPuzzlesUnlocked() && !mainActivity.getUserProgress().puzzleRewarded) {
						mainState.puzzlesPending = true;
					}

					pending = false;
					(currentAction = new FartState(fartType, main, enabled)).update();
					scene.hintView.setVisibility(View.GONE);
				}
				break;
			}
			// Action 204 starts a new FollowState only when neither the follow state nor the
			// current reaction is running; a running follow state only stops following.
			case 204: {
				if (fartAction != null) {
					FollowState follow = fartAction;

					if (follow.running) {
						follow.following = false;
						break;
					}

				}

				if (currentAction != null) {
					LoopableState act = currentAction;

					if (act.running) {
						if (fartAction != null && fartAction.running) {
							fartAction.following = false;
						}
						break;
					}

				}

				(fartAction = new FollowState(enabled)).update();
				break;
			}
			// Action 205 shows the score badge. It adds the badge background only if none is set,
			// and style 1 is Typeface.BOLD.
			case 205: {
				Main mainActivity = scene.main;
				GameScreen state = mainActivity.getCylaViaState();
				if (state == null) {
					break;
				}

				ScoreboardTextView scoreView = scene.scoreView;
				if (scoreView.getBackground() == null) {
					scoreView.setBackgroundResource(R.drawable.badge);
				}
				scoreView.setTypeface(scoreView.getTypeface(), 1);
				View scoreContainer = scene.scoreContainer;
				scoreContainer.setVisibility(View.VISIBLE);
				state.scoreVisible = true;
				scoreView.setScore(mainActivity.getCylaViaState().timerHelper);
				scoreContainer.startAnimation(scene.scoreAnimation);
				break;
			}
			case 206:
				scheduleRewardPrompt(true);
				break;
			// Action 207 does nothing unless enabled; otherwise it turns following back on and
			// restarts the idle timer.
			case 207: {

				if (!enabled) {
					break;
				}

				FollowState follow = fartAction;
				if (follow != null && follow.running) {
					follow.following = true;
				}

				if (timerTask != null) {
					timerTask.running = false;
				}

				timerTask = new ToiletTimerTask(this, 0);
				main.getUiHandler().postDelayed(timerTask, 6000);
				break;
			}
			// Action 208 starts the same end-anchored, top-priority point pose that onEnter
			// starts.
			case 208: {
				PointState point = new PointState(enabled);
				point.pointController = main.getCylaViaState();
				point.main = main;
				point.fromEnd = true;
				point.priority = Integer.MAX_VALUE;
				toiletAction = point;
				point.update();
				break;
			}
			default:
				throw new IllegalArgumentException("Unspecified action called on" + GameScreen.class.getName() + " Action: " + what);
		}
		return this;
	}

	@Override
	public final void onEnter(Integer actionId, ActionHandler lastState) {
		ThreadGuard.checkThread();

		active = true;

		Main main = this.main;
		RewardedHost rewardedAd = main.rewardedAd;
		// Preload the rewarded video so that it is ready when the reward prompt appears.
		if (!rewardedAd.loaded) {
			rewardedAd.load();
		}

		// Entering with -2 only marks the screen active and preloads the ad; the scene work is
		// done by action -2 in handleMessage.
		if (actionId.intValue() == -2) {
			return;
		}

		paused = false;
		enabled = true;
		readyFlag = false;
		rollDone = false;
		adShown = false;
		consumed = false;
		pending = true;
		SceneComponents scenes = main.getSceneManager();
		// The previous handler must be the main state or null, or checkState fails.
		boolean isPrevious = false;
		if (lastState != null) {
			if (lastState == scenes.activity.getMainState()) {
				isPrevious = true;
			}
		} else {
			isPrevious = true;
		}
		ContinuationUtils.checkState(isPrevious);
		PopupHolder popupHandler = scenes.menuController;
		boolean canEnter = false;
		// Entry also requires that the scene is not already shown and the HUD is inactive.
		if (!popupHandler.shown && !scenes.hud.active) {
			canEnter = true;
		}
		ContinuationUtils.checkState(canEnter);
		popupHandler.showScene("cylaVia");

		sceneRef.gameView.initSound();

		PopupHolder scene = main.getSceneManager().menuController;

		int bannerOffset = main.bannerAd.getBannerHeight();
		scene.onBannerHeightChange(bannerOffset);

		if (enabled) {

			// Pose played from its end with Integer.MAX_VALUE priority.
			PointState point = new PointState(enabled);
			point.pointController = main.getCylaViaState();
			point.main = main;
			point.fromEnd = true;
			point.priority = Integer.MAX_VALUE;
			toiletAction = point;
			point.update();

		} else {

			markInputDone();

		}
	}

	@Override
	public final void onExit(Integer nextActionId, ActionHandler nextState) {
		ThreadGuard.checkThread();

		active = false;
		PopupHolder scene = sceneRef;
		GameView gameView = scene.gameView;

		// Stores the exit timestamp, not a duration; action -2 turns it into a shift of the roll
		// start.
		gameView.totalPauseMs = System.currentTimeMillis();

		// Wakes any thread blocked in waitForReady before the actions are torn down.
		markRollDone();
		markInputDone();

		fartAction = null;
		if (currentAction != null && currentAction instanceof FartState) {
			FartState fart = (FartState) currentAction;
			MediaPlayer player = fart.player;
			if (player != null) { player.stop(); player.release(); }
			fart.player = null;
		}
		currentAction = null;
		toiletAction = null;

		if (timerTask != null) {
			timerTask.running = false;
			timerTask = null;
		}
		GameHost sway = scene.gameView.gameState.host;
		SoundPlayer sp = sway.soundPlayer;
		if (sp != null) {
			sp.stop();
			sway.soundPlayer = null;
		}

		Main main = this.main;
		// When not enabled the engine is started again; otherwise the renderer keeps its frame and
		// its listener thread resumes.
		if (!enabled) {
			main.startEngine();
		} else {
			AnimationRenderer.getInstance().clearBeforeDraw = false;
			if (AnimationRenderer.getInstance().listenerThread != null) {
				AnimationRenderer.getInstance().listenerThread.resume();
			}
		}

		// Talk animation suffix follows the fur state: D by default, W when wet, F when fluffy.
		String wort = "gingerTalkD";
		switch (main.getMainState().furState) {
			case WET:
				wort = "gingerTalkW";
				break;
			case FLUFFY:
				wort = "gingerTalkF";
				break;
			default:
				break;
		}
		ScreenTask action = new ScreenTask(main.getStateManager(), null, wort, 1);
		action.priority = Integer.MAX_VALUE;
		action.play();

		// While the app is paused the scene is left shown and only the teardown above runs.
		if (main.isAppPaused()) {
			return;
		}

		pending = true;

		SceneComponents scenes = main.getSceneManager();
		boolean isPrevious = false;
		if (nextState != null) {
			if (nextState == scenes.activity.getMainState()) {
				isPrevious = true;
			}
		} else {
			isPrevious = true;
		}
		ContinuationUtils.checkState(isPrevious);
		PopupHolder popupHandler2 = scenes.menuController;
		boolean canExit = false;
		// The scene must still be shown to be hidden, or checkState fails.
		if (popupHandler2.shown) {
			canExit = true;
		}
		ContinuationUtils.checkState(canExit);
		popupHandler2.hideScene("cylaVia");
	}

	@Override
	public final boolean isTransparent() {
		return false;
	}

	/**
	 * Waits at most once: any notifyAll, including one from markRollDone, releases it even if
	 * readyFlag is still false. An interrupt prints the trace and returns.
	 */
	public final synchronized void waitForReady() {
		try {

			if (!readyFlag) {

				wait();

			}
		} catch (InterruptedException e) {

			e.printStackTrace();

		}
	}

	/**
	 * Plays the error animation and stops the idle timer. It then forces action 203 to a NO_FART
	 * sad reaction through tapCount, unless a reaction was already picked this round.
	 */
	public final void showFailAnimation() {
		PopupHolder popupObj = sceneRef;

		ImageView image = popupObj.actionImage;
		image.setImageResource(R.drawable.kup_animacija_akcija_anim_err);

		popupObj.runningAnimation = (AnimationDrawable) image.getDrawable();
		popupObj.runningAnimation.start();

		if (timerTask != null) {
			timerTask.running = false;
		}

		tapCount = Integer.MAX_VALUE;
		Main main = this.main;
		main.getStateManager().navigate(203);
		popupObj.showRollInfo(0.0f, -1.0f);
	}

	/**
	 * Both markers notify under this object's lock so that waitForReady wakes.
	 */
	public final synchronized void markRollDone() {
		rollDone = true;

		notifyAll();
	}

	public final synchronized void markInputDone() {
		readyFlag = true;

		notifyAll();
	}

	/**
	 * Posts a new kind 1 poll after 50 ms; reset=true also zeroes the renderer counter. The
	 * previous poll is stopped by setting its running flag.
	 */
	public final void scheduleRewardPrompt(boolean reset) {
		ToiletRenderer gameState = sceneRef.gameView.gameState;

		if (reset)  gameState.counter = 0;

		if (periodicTask != null) {
			periodicTask.running = true;
		}

		periodicTask = new ToiletTimerTask(this, 1);
		Main main = this.main;
		main.getUiHandler().postDelayed(periodicTask, 50);

		RewardedHost rw = main.rewardedAd;
		if (!rw.loaded) rw.load();
	}

}
