/*
 * Tears down the sharing overlay on the progress puzzle screen: it removes the share list, hides
 * the status view and drops a pending permission request. Only while the state machine sits in a
 * SharingActionHandler state does it also clear the share payload, call transitionTo with null
 * arguments and stop listening for permissions. It then closes the view helper.
 */
package com.ixtenix.talkingfriends.view.puzzle.progress;

import android.view.ViewGroup;

import app.statemachine.StateMachine;

import com.ixtenix.talkingfriends.FriendsBaseActivity;

import sharing.ImageSharingView;
import sharing.SharingActionHandler;

public final class ProgressPuzzleOverlay extends ImageSharingView {

    public final ProgressPuzzleViewHelper viewHelper;

    public ProgressPuzzleOverlay(ProgressPuzzleViewHelper viewHelper,
                                 FriendsBaseActivity activity, ViewGroup container) {
        super(activity, container);
        this.viewHelper = viewHelper;
    }

    @Override
    public final void hideInternal() {
        container.removeView(sharingListView);
        hideStatusView();
        pendingStoragePermission = null;
        StateMachine stateMachine = this.actionReporter;
        if (stateMachine.state instanceof SharingActionHandler) {
            subject = null;
            text = null;
            fileUri = null;
            mimeType = null;
            sharingObjects = null;
            stateMachine.transitionTo(null, null, null);
            activity.getFriendsPermissions().permissionListeners.remove(this);
        }
        sharingListView = null;
        viewHelper.close();
    }
}
