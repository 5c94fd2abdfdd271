package com.ixtenix.talkingfriends.gui.view.sharinglist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import sharing.SharingItemAdapter;

/**
 * The grid of sharing targets: each cell is a SharingIconsItemView that shows one SharingItem of
 * adapter.
 */
public class SharingIconsView extends GridView {

    public final SharingItemAdapter adapter;

    public SharingIconsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new SharingItemAdapter(context, 0);
        setAdapter(adapter);
    }
}
