/*
 * Shows a full-screen age-suitability notice. onCreate inflates the layout, builds the title from
 * the app_name string and renders the fixed HTML text into a TextView. The screen closes in two
 * ways: through the close image's click handler, or when event -499 is posted on the shared
 * EventBus, which onCreate registers this activity to hear.
 */
package com.ixtenix.talkingginger.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.event.EventBus;
import app.event.EventListener;
import com.ixtenix.talkinggingerfree.R;

public class ChinaAgeRemindActivity extends Activity implements View.OnClickListener ,EventListener {
	/**
	 * Html.fromHtml treats the \n characters as plain whitespace, so the visible line breaks come
	 * only from the <br /> tags.
	 */
	private static final String TEXT = "<p style=\"text-align: left;\"><br />" +
			"1.本游戏是一款玩法简单的休闲养成类游戏，更适用于年满8周岁及以上的用户，建议未成年人在家长监护下使用游戏产品，"
			+ "并鼓励家长根据未成年人的实际情况管理其游戏行为。\n<br />" +
			"2.本游戏已根据国家有关规定接入用户实名认证系统和未成年人防沉迷系统，"
			+ "所有用户必须使用真实有效身份信息进行认证，其中认证为未成年人的用户将按照以下方式管理：" +
			"未成年人仅在周五、周六、周日和法定节假日每日的20时至21时被允许登陆，其他时间一律不被允许登陆。" + 
			"游戏中部分道具需要付费：" + 
			"未满8周岁的用户无法使用付费功能；"
			+ "8周岁以上未满16周岁的未成年人用户，单次充值金额不得超过50元人民币，每月充值金额累计不得超过200元人民币；" +
			"16周岁以上的未成年人用户，单次充值金额不得超过100元人民币，每月充值金额累计不得超过400元人民币。" +
			"\n<br />" +
			"3.金杰猫将会在屏幕对面等待着你，各种互动将给你带来意想不到的乐趣。" +
			"\n<br />" +
			"4.在游戏中，玩家与金杰猫互动会让他做出有趣的反应，带给玩家愉悦的体验。</p>\n";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_sreen_age_remind);
		// This runs after setContentView so the window fills the screen even when the theme would
		// give it a smaller size.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		
		Resources res = getResources();
		// The name is read through the com.qq.e R class, not this app's own R.
		String appName = res.getString(com.qq.e.R.string.app_name);
		
		TextView ageText = (TextView)findViewById(R.id.agetext);
		TextView titleText = (TextView)findViewById(R.id.title_text);
		titleText.setText("《" + appName + "》适龄提示");
		Spanned text =
				Html.fromHtml(TEXT);
		ageText.setText(text);
		
		ImageView closeBtn = (ImageView)findViewById(R.id.close_btn);
		closeBtn.setOnClickListener(this);
		// Close this screen when event -499 is posted
		EventBus.getInstance().addListener(-499, this);
	}
	
	@Override
	public void onClick(View view) {
		// Only the close image has this listener, so any click here ends the screen.
		finish();
	}

	@Override
	public void onEvent(int code, Object data) {
		Log.d("ChinaAgeRemindActivity", "ChinaAgeRemindActivity:" + code);
		// Only -499 closes the screen; other codes are just logged.
		switch (code) {
		case -499:
			finish();
			break;
		default:
			break;
		}
	}

}
