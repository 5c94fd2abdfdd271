/*
 * Handles a SearchView close by dispatching on kind: 0 treats target as a ToothPasteRewardHandler
 * and tells the rewarded-ad listener the bubble closed, while any other value treats it as a
 * GoldCoinsPurchaseHelper and defers to its exitBubble.
 */
package app.toothpaste;

import android.widget.SearchView;

import com.ixtenix.talkingfriends.vca.GoldCoinsPurchaseHelper;
import com.ixtenix.talkingginger.Main;

public final class CloseListener implements SearchView.OnCloseListener {

    public final int kind;
    public final Object target;

    public CloseListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onClose() {
        switch (kind) {
            case 0: {
                ToothPasteRewardHandler h = (ToothPasteRewardHandler) target;
                final Main main = h.main;
                if (main.rewardedAd.active) {
                    main.getRewardedAdListener().onBubbleClosed();
                }
                // Returns true whether or not the ad listener was notified.
                return true;
            }
            default: {
                GoldCoinsPurchaseHelper o = (GoldCoinsPurchaseHelper) target;
                return o.exitBubble();
            }
        }
    }
}
