package com.ixtenix.talkingfriends.gui.view.wardrobe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The wardrobe's preview picture, the image a sharing of the outfit starts from.
 */
public class WardrobePreviewImageView extends ImageView {

    public WardrobePreviewImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
