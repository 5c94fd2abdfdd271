/*
 * Shows a queued popup and hides it again. scheduleShow stamps shownAt and posts a ScoreTask to
 * the UI thread; showPopup inflates the popup view, wires its exit, close and touch listeners with
 * a timestamp, fills it from reward-bubble messages and adds it to the popup container. hidePopup
 * removes the views, advances the owning PopupQueue and ignores requests whose timestamp is
 * neither 0 nor the latest shownAt.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.SearchView;

import com.ixtenix.talkingfriends.ChatMessage;
import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingfriends.gui.PopupView;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import scene.render.ScoreTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

public final class PopupController {

    public final boolean modal;
    /**
     * Read by PopupQueue.enqueue: an inactive queue accepts only popups with this set.
     */
    public boolean dismissed;
    public final ReentrantLock lock;
    public LinkedList viewList;
    /**
     * Time of the latest scheduleShow; hidePopup treats it as the current show's token.
     */
    public long shownAt;
    public boolean closed;
    /**
     * Unread flag of the last reward bubble shown; it also sets whether the rewarded ad is active.
     */
    public boolean paused;
    public boolean hidden;
    public Activity activity;
    public PopupQueue queue;
    public SearchView.OnCloseListener closeListener;
    public final ArrayList messages;

    public PopupController(FriendsBaseActivity activity, boolean modal) {
        this.lock = new ReentrantLock();
        this.modal = modal;
        this.activity = activity;
        this.messages = new ArrayList();
    }

    /**
     * Touches views, so it belongs on the UI thread; time is handed to the close and touch
     * listeners, which later pass it to hidePopup.
     */
    public static void showPopup(final PopupController controller, final long time) {
        ArrayList messages = controller.messages;
        Activity activity = controller.activity;
        // A fresh list per show, so hidePopup removes only this show's view.
        controller.viewList = new LinkedList();
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.popupContainer);
        LayoutInflater inflater = LayoutInflater.from((Context) activity);
        PopupView view = (PopupView) inflater.inflate(R.layout.popup, (ViewGroup) null);

        view.setOnExitButtonPressListener(new PopupCloseListener(controller, 0));
        view.setCloseListener(new PopupDismissListener(controller, time));
        view.setOnTouchListener(new PopupTouchListener(controller, time));
        ViewParent oldParent = view.getParent();
        if (oldParent != null) {
            ViewGroup vpOld = (ViewGroup) oldParent;
            vpOld.removeView(view);
        }
        controller.viewList.add(view);
        Iterator it = messages.iterator();

        // Each REWARD_BUBBLE message writes into the same single view, so with several the last
        // one's text, icon and unread flag remain.
        while (it.hasNext()) {
            ChatMessage msg = (ChatMessage) it.next();
            if (msg.type == ChatMessage.MessageType.REWARD_BUBBLE) {
                String message = msg.text;
                view.setRewardAmount(message);
                int rewardIcon = msg.order;
                view.setRewardIcon(rewardIcon);
                boolean unread = msg.unread;
                controller.paused = unread;
                boolean isModal = controller.modal;

                Bitmap thumb = msg.avatar;
                // Whatever modal is, the thumbnail ends up visible only when the message has an
                // avatar.
                if (!isModal && thumb == null) {
                    view.binding.thumbnailImage.setVisibility(View.GONE);
                } else if (thumb != null) {
                    view.binding.thumbnailImage.setVisibility(View.VISIBLE);
                    view.binding.thumbnailImage.setImageBitmap(thumb);
                } else {
                    view.binding.thumbnailImage.setVisibility(View.GONE);
                }

                if (!view.closeButtonEnabled) {
                    view.binding.closeButton.setVisibility(View.GONE);
                }

                view.binding.rewardContainer.setVisibility(View.VISIBLE);

                // Unread shows the video icon and text and makes their spacers INVISIBLE so they
                // keep their room; otherwise all four are GONE.
                if (unread) {
                    view.binding.videoIcon.setVisibility(View.VISIBLE);
                    view.binding.videoIconSpace.setVisibility(View.INVISIBLE);
                    view.binding.videoText.setVisibility(View.VISIBLE);
                    view.binding.videoTextSpace.setVisibility(View.INVISIBLE);
                } else {
                    view.binding.videoIcon.setVisibility(View.GONE);
                    view.binding.videoIconSpace.setVisibility(View.GONE);
                    view.binding.videoText.setVisibility(View.GONE);
                    view.binding.videoTextSpace.setVisibility(View.GONE);
                }

                FriendsBaseActivity game = TalkingGingerApplication.activity;
                // An unread (clip's) reward offers the rewarded video while the bubble shows.
                game.rewardedAd.active = controller.paused;
                if (game.rewardedAd.loaded && controller.paused) {
                    view.highlightReward();
                }
            }
        }

        container.addView(view);
    }

    public synchronized void scheduleShow() {
        ArrayList msgList = this.messages;
        int size = msgList.size();
        if (size == 0) {
            return;
        }

        boolean hide = this.hidden;
        if (hide) {
            return;
        }

        this.closed = false;
        // This stamp goes to the ScoreTask. Example: after a show at 5000, a hide with time 4000
        // from an earlier show is ignored, while 5000 or 0 proceeds.
        long shownAt = System.currentTimeMillis();
        this.shownAt = shownAt;
        this.activity.runOnUiThread(new ScoreTask(this, shownAt, 1));
    }

    /**
     * waitForNoBids becomes showNext: true advances the queue to the next popup, false only drops
     * the head; no close callback is passed.
     */
    public final synchronized void dismissAt(long time, boolean waitForNoBids) {
        this.hidePopup(waitForNoBids, time, null);
    }

    public final synchronized void hidePopup(boolean showNext, long time, PopupCloseListener callback) {
        // While promo news is showing or navigation is open, nothing is hidden and the queue is
        // left as is.
        if (((FriendsBaseActivity) activity).getFriendsPromoNews().showing.get()
                || ((FriendsBaseActivity) activity).getFriendsNavigation().open) {
            return;
        }
        long lastShown = this.shownAt;
        if (time != lastShown && time != 0) {
            return;
        }

        lock.lock();
        try {
            this.closed = true;
        } finally {
            lock.unlock();
        }
        LinkedList views = this.viewList;
        // Null when nothing is shown, such as on a second hide; returning here leaves the queue
        // untouched, so it is not advanced twice.
        if (views == null) {
            return;
        }
        Iterator iterator = views.iterator();
        boolean removed = false;
        while (iterator.hasNext()) {
            PopupView view = (PopupView) iterator.next();
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent != null) {
                    ViewGroup parentGroup = (ViewGroup) view.getParent();
                    parentGroup.removeView(view);
                    removed = true;
                }
            }
        }
        LinkedList currentViews = this.viewList;
        currentViews.clear();
        this.viewList = null;
        this.hidden = false;
        // Either branch removes the head; queue must have been set by PopupQueue.enqueue.
        if (showNext) {
            this.queue.showNext();
        } else {
            this.queue.removeHead();
        }
        // The callback runs only if some view was actually detached from its parent.
        if (removed) {
            if (callback != null) callback.onClose();
        }
    }
}
