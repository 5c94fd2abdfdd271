package com.ixtenix.talkingfriends.gui.view.sharinglist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.ixtenix.talkingginger.R;

/**
 * The image sharing screen (layout sharing_list, which ImageSharingView inflates): a close button,
 * the list of share buttons in a scroll view, and a status view shown in place of the list while a
 * file is saved or shared.
 */
public class SharingListView extends RelativeLayout {

    private View buttonClose;
    private SharingListStatusView statusView;
    private View sharingListMainView;
    private LinearLayout buttonsListView;
    private ScrollView sharingListScrollView;

    public SharingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        buttonClose = findViewById(R.id.sharing_list_close);
        statusView = findViewById(R.id.sharing_list_status);
        sharingListMainView = findViewById(R.id.sharing_list_main);
        buttonsListView = findViewById(R.id.sharing_list_buttons);
        sharingListScrollView = findViewById(R.id.sharing_list_scroll);
    }

    public View getButtonClose() {
        return buttonClose;
    }

    public SharingListStatusView getStatusView() {
        return statusView;
    }

    public View getSharingListMainView() {
        return sharingListMainView;
    }

    public LinearLayout getButtonsListView() {
        return buttonsListView;
    }

    public ScrollView getSharingListScrollView() {
        return sharingListScrollView;
    }
}
