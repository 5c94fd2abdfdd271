package app.ginger.scene;

import android.content.Context;
import android.os.Handler;

import analytics.events.RewardedVideoSource;
import app.ads.AdapterHolder;
import app.ads.AdapterState;
import app.ads.ToggleHolder;
import app.animation.AnimationTask;
import app.connectivity.NetworkMonitor;
import app.holder2.TaggedHolder;
import app.model.DatabaseHelper;
import app.popup.ThreadGuard;
import app.scenes.PopupHolder;
import app.tasks.TaskRunnable;
import app.util.ContextHolder;

import com.ixtenix.talkingginger.Main;

import felis.di.ServiceLocator;

import logstore.LogStore;

import process.HttpFetcher;

import promo.PromoHolder;

import rendering.GameView;

import scene.render.ToiletRenderer;

import threading.ContinuationUtils;

import cylavia.PointState;

/**
 * One Runnable with three behaviours chosen by kind: 0 is the idle point loop, 1 polls the roll or
 * offers the reward, and any other kind treats target as a Context and runs startup work.
 */
public final class ToiletTimerTask implements Runnable {

	public final Object target;
	/**
	 * The meaning depends on kind: for 0, true keeps the loop alive; for 1, true makes run() stop;
	 * for other kinds, true enables adapter startup.
	 */
	public boolean running;
	public final int kind;

	public ToiletTimerTask(Context context, boolean flush) {
		kind = 2;
		target = context;
		this.running = flush;
	}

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
					// The task reposts itself every 6000 ms only while this screen is current, no
					// action is running, the view has been untouched for more than 5500 ms and no
					// ad is showing. If any check fails, running is cleared.
					if (screen.main.getStateManager().current == screen) {
						AnimationTask action = screen.currentAction;
						if (!(action != null && action.running)) {
							PopupHolder scene = screen.sceneRef;
							if (scene.gameView != null && System.currentTimeMillis() - scene.gameView.getLastTouchEventTime() > 5500L && !screen.adShown) {
								// If the previous point action is still active, the task returns
								// without reposting, which ends the loop with running still true.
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
				// The reward dialog is offered only when connected and an ad is loaded; otherwise
				// the fail animation plays.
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
						// Time is shown in seconds, so 2500 ms becomes 2.5.
						scene.showRollInfo(gameView.getCurrentRollTimeInMilliseconds() / 1000.0f, scene.gameView.getCurrentRollMeters());
						// Polls every 50 ms until the roll stops or reaches the bottom.
						context.getUiHandler().postDelayed(this, 50L);
					} else if (toilet.atBottom) {
						// At the bottom, -1 is passed as the time and polling stops.
						scene.showRollInfo(-1.0f, 0.0f);
					}
				}
				break;
			}
			default: {
				TaggedHolder holder = TaggedHolder.getInstance();
				Context context = (Context) target;
				try {
					// A failure to open the log database leaves slotB as it was, and startup
					// continues.
					holder.slotB = new DatabaseHelper(context, "npth_log.db", null, 1, 1).getWritableDatabase();
				} catch (Throwable t) {
					Context appContext = ContextHolder.INSTANCE.getContext();
				}
				holder.slotA = new LogStore();
				Context context1 = (Context) target;
				// Only the main process (or an unknown one) schedules the follow-up work
				boolean mainProcess;
				try {
					// If the process name cannot be read, this counts as the main process.
					mainProcess = HttpFetcher.getProcessName(ContextHolder.INSTANCE.getContext()).equals(context1.getPackageName());
				} catch (Exception e) {
					mainProcess = true;
				}
				if (mainProcess) {
					Handler handler = ContinuationUtils.getHandler();
					TaskRunnable runnable = new TaskRunnable();
					runnable.target = context1;
					handler.postDelayed(runnable, 0);
				}
				if (running) {
					Context ginger1 = (Context) target;
					// Double-checked creation, so only one AdapterHolder is built across threads.
					if (AdapterHolder.instance == null) {
						synchronized (AdapterHolder.class) {
							if (AdapterHolder.instance == null) {
								AdapterHolder.instance = new AdapterHolder(ginger1, 0);
							}
						}
					}
					AdapterState player = (AdapterState) AdapterHolder.instance.delegate;
					// The started flag keeps a second ToggleHolder from being created for the same
					// player.
					if (!player.started) {
						new ToggleHolder(player);
						player.started = true;
					}
				}
				break;
			}
		}
	}
}
