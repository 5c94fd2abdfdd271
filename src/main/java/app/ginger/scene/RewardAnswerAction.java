/*
 * Answer handler for reward dialog 3. Cancelling plays the screen's fail animation unless the app
 * is paused, and answering shows the rewarded video only when one is already loaded.
 */
package app.ginger.scene;

import app.banner.RewardedHost;
import app.dialog2.DialogAnswerAction;

import com.ixtenix.talkingfriends.FriendsBaseActivity;

public final class RewardAnswerAction extends DialogAnswerAction {
	public final GameScreen owner;

	public RewardAnswerAction(GameScreen owner, FriendsBaseActivity activity) {
		super(activity, 3);
		this.owner = owner;
	}

	@Override
	public final void notifyCanceled() {
		super.notifyCanceled();
		if (!((FriendsBaseActivity) state).isAppPaused()) {
			owner.showFailAnimation();
		}
	}

	@Override
	public final void notifyAnswered() {
		super.notifyAnswered();
		RewardedHost rewardedAd = ((FriendsBaseActivity) state).rewardedAd;
		if (rewardedAd.loaded) {
			rewardedAd.show();
		}
	}
}
