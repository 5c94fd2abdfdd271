package com.ixtenix.talkingfriends.gui.view.sharinglist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenix.talkingginger.R;

/**
 * The status shown in place of the share list: a text and an icon over contentView. The text
 * resource is null when a save went through and there is no status text to show.
 */
public class SharingListStatusView extends RelativeLayout {

    public View contentView;
    private TextView statusText;
    private ImageView statusIcon;

    public SharingListStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = findViewById(R.id.sharing_list_status_content);
        statusText = findViewById(R.id.sharing_list_status_text);
        statusIcon = findViewById(R.id.sharing_list_status_icon);
    }

    public void setStatusText(Integer textRes) {
        if (textRes == null) {
            statusText.setText(null);
        } else {
            statusText.setText(textRes);
        }
    }

    public void setStatusIcon(int iconRes) {
        statusIcon.setImageResource(iconRes);
    }
}
