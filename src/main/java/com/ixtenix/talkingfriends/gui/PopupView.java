package com.ixtenix.talkingfriends.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.SearchView;

import app.gui.PopupCloseListener;
import app.popup2.PopupView2;
import app.ui.binding2.RewardPopupBinding;

/**
 * The game's reward bubble (layout popup): a reward amount and icon, an optional thumbnail, the
 * offer to watch a video for it, and a close button. Touching the reward hands over to the rewarded
 * ad and closes the bubble; the close button closes it and tells the exit listener. It plays no
 * sound and runs no animation on show.
 */
public class PopupView extends PopupView2 {

    public RewardPopupBinding binding;
    /** Closes the bubble (set by setCloseListener). */
    public SearchView.OnCloseListener closeListener;
    /** Told when the close button was pressed (set by setOnExitButtonPressListener). */
    public SearchView.OnCloseListener secondaryCloseListener;
    public boolean closeButtonEnabled = true;

    public PopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPlaySoundOnShowView(-1);
        setAnimateWindowOnShowView(-1);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        binding = RewardPopupBinding.bind(this);
        popupText = binding.rewardAmount;
        binding.rewardContainer.setOnTouchListener(new PopupCloseListener(this, 0));
        binding.closeButton.setOnTouchListener(new PopupCloseListener(this, 1));
    }

    public void setCloseListener(SearchView.OnCloseListener listener) {
        this.closeListener = listener;
    }

    public void setOnExitButtonPressListener(SearchView.OnCloseListener listener) {
        this.secondaryCloseListener = listener;
    }

    public void setRewardAmount(String amount) {
        binding.rewardAmount.setText(amount);
    }

    public void setRewardIcon(int resId) {
        binding.rewardIcon.setImageResource(resId);
    }

    /**
     * Draws the eye to the reward while a rewarded video is ready for it: the reward pulses until
     * the bubble goes.
     */
    public void highlightReward() {
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(500L);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        binding.rewardContainer.startAnimation(pulse);
    }

    /**
     * Offers the video again (after one was watched): the video icon and text show, their spacers
     * keep their room.
     */
    public void showWatchAgainButton() {
        binding.videoIcon.setVisibility(View.VISIBLE);
        binding.videoIconSpace.setVisibility(View.INVISIBLE);
        binding.videoText.setVisibility(View.VISIBLE);
        binding.videoTextSpace.setVisibility(View.INVISIBLE);
    }
}
