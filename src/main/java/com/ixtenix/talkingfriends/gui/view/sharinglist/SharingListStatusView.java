package com.ixtenix.talkingfriends.gui.view.sharinglist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The status shown in place of the share list: a text and an icon over contentView. The text
 * resource is null when a save went through and there is no status text to show.
 */
public abstract class SharingListStatusView extends RelativeLayout {

    public View contentView;

    public SharingListStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setStatusText(Integer textRes);

    public abstract void setStatusIcon(int iconRes);
}
