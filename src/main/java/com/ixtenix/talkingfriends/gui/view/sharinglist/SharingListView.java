package com.ixtenix.talkingfriends.gui.view.sharinglist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * The image sharing screen: a close button, the list of share buttons in a scroll view, and a
 * status view shown in place of the list while a file is saved or shared.
 */
public abstract class SharingListView extends RelativeLayout {

    public SharingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract View getButtonClose();

    public abstract SharingListStatusView getStatusView();

    public abstract View getSharingListMainView();

    public abstract LinearLayout getButtonsListView();

    public abstract ScrollView getSharingListScrollView();
}
