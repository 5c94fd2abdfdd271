/*
 * Kind 0 keeps the idle pose alive. While running, with the screen current, no reaction running,
 * no ad shown and no touch for over 5500 ms, it starts a PointState unless one is active and
 * reposts itself after 6000 ms; otherwise it clears running. Kind 1 polls the roll every 50 ms
 * while it scrolls and is not at the bottom, shows a -1 time at the bottom, and offers the
 * rewarded video when the renderer shows details. If the device is offline or no ad is loaded, it
 * plays the fail animation instead.
 */
package app.ginger.scene;

import analytics.events.RewardedVideoSource;
import app.animation.AnimationTask;
import app.connectivity.NetworkMonitor;
import app.popup.ThreadGuard;
import app.scenes.PopupHolder;

import com.ixtenix.talkingginger.Main;

import felis.di.ServiceLocator;

import promo.PromoHolder;

import rendering.GameView;

import scene.render.ToiletRenderer;

import cylavia.PointState;

/**
 * One Runnable with two behaviours chosen by kind: 0 is the idle point loop, 1 polls the roll or
 * offers the reward.
 */
public final class ToiletTimerTask implements Runnable {

	public final Object target;
	/**
	 * The meaning depends on kind: for 0, true keeps the loop alive; for 1, true makes run() stop.
	 */
	public boolean running;
	public final int kind;

	public ToiletTimerTask(GameScreen target, int index) {
		this.kind = index;
		switch (index) {
			case 1:
				this.target = target;
				running = false;
				break;
			default:
				this.target = target;
				running = true;
				break;
		}
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				if (running) {
					GameScreen screen = (GameScreen) target;
					if (screen.main.getStateManager().current == screen) {
						AnimationTask action = screen.currentAction;
						if (!(action != null && action.running)) {
							PopupHolder scene = screen.sceneRef;
							if (scene.gameView != null && System.currentTimeMillis() - scene.gameView.getLastTouchEventTime() > 5500L && !screen.adShown) {
								// If a point pose is still active, the task returns without
								// reposting and leaves running set.
								if (!ThreadGuard.isActive(screen.toiletAction)) {
									(screen.toiletAction = new PointState(screen.enabled)).update();
									screen.main.getUiHandler().postDelayed(this, 6000L);
								}
								return;
							}
						}
					}
					running = false;
				}
				break;
			case 1: {
				GameScreen screen = (GameScreen) target;
				if (running) {
					break;
				}
				PopupHolder scene = screen.sceneRef;
				GameView gameView = scene.gameView;
				if (gameView == null) {
					break;
				}
				ToiletRenderer toilet = gameView.gameState;
				Main context = screen.main;
				if (toilet.showDetails) {
					if (((NetworkMonitor) ServiceLocator.getNetworkServices().connectivityObserver).getConnectivityState().isConnected && context.rewardedAd.loaded) {
						context.rewardedVideoAnalytics.track(RewardedVideoSource.Toilet);
						RewardAnswerAction answer = new RewardAnswerAction(screen, context);
						context.checkAndOpenDialog(3, new PromoHolder(context, answer));
					} else {
						screen.showFailAnimation();
					}
				} else {
					if (gameView.scrolling && !toilet.atBottom) {
						// The time is passed in seconds, so 2500 ms shows as 2.5.
						scene.showRollInfo(gameView.getCurrentRollTimeInMilliseconds() / 1000.0f, scene.gameView.getCurrentRollMeters());
						context.getUiHandler().postDelayed(this, 50L);
					} else if (toilet.atBottom) {
						scene.showRollInfo(-1.0f, 0.0f);
					}
				}
				break;
			}
		}
	}
}
