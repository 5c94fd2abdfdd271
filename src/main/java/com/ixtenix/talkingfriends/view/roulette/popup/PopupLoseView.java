/*
 * Popup shown for a losing spin; after inflation it installs a click handler, starts invisible and
 * posts a task to its own message queue.
 */
package com.ixtenix.talkingfriends.view.roulette.popup;

import app.clicks.ClickHandler;
import app.popup2.PopupView2;
import app.tasks.TaskRunnable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class PopupLoseView extends PopupView2 {

	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
		setOnClickListener(new ClickHandler(this, 4));
		setVisibility(View.INVISIBLE);

		// Set during inflation because the caller styles popupText right after View.inflate
		// returns.
		popupText = (TextView) findViewById(2131428354);
		post(new TaskRunnable(this, 1));
	}

	public PopupLoseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
