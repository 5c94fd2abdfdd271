/*
 * Reports a dialog answer to the activity: the activity and button id are kept as StreamCipher's
 * state and counter, and notifyAnswered passes that id to onDialogAnswered.
 */
package app.dialog2;

import com.ixtenix.talkingfriends.FriendsBaseActivity;

public class DialogAnswerAction extends StreamCipher {

    public DialogAnswerAction(FriendsBaseActivity main, int buttonId) {
        super(main, buttonId);
    }

    public void notifyAnswered() {
        FriendsBaseActivity main = (FriendsBaseActivity) this.state;
        main.onDialogAnswered(this.counter);
    }

    // Dialog actions carry no cipher state.
    @Override
    public int blockLength() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int[] block(int[] states, int blockCount) {
        throw new UnsupportedOperationException();
    }
}
