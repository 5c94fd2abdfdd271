package com.ixtenix.talkingfriends.gui.view.sharinglist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenix.talkingginger.R;

import sharing.SharingItem;

/**
 * One cell of SharingIconsView: the target's icon over its label. boundItem is the SharingItem the
 * cell shows now (SharingItemAdapter skips rebinding the same item).
 */
public class SharingIconsItemView extends LinearLayout {

    public SharingItem boundItem;

    public SharingIconsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemIcon(Drawable icon) {
        ((ImageView) findViewById(R.id.sharing_item_icon)).setImageDrawable(icon);
    }

    public void setItemIcon(int resId) {
        ((ImageView) findViewById(R.id.sharing_item_icon)).setImageResource(resId);
    }

    public void setItemText(String text) {
        ((TextView) findViewById(R.id.sharing_item_text)).setText(text);
    }
}
