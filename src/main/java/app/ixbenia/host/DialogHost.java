package app.ixbenia.host;

import android.content.Context;

import app.dialog.ConfirmDialog;
import app.ixbenia.dialog.RewardDialog;

import com.ixtenix.felis.ixbenia.data.GWReward;

/**
 * Holds the context the game wall's dialogs are made in, and the no-connection dialog once it has
 * been made.
 */
public final class DialogHost {
    public final Context context;
    public ConfirmDialog noConnectionDialog;
    /** The collected-reward dialog once it has been made, and the reward it shows. */
    public RewardDialog rewardDialog;
    public GWReward reward;

    public DialogHost(Context context) {
        this.context = context;
    }
}
