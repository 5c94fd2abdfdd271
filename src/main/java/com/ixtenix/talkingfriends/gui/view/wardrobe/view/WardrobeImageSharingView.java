/*
 * Defines an Activatable RelativeLayout for image sharing that declares an accessor for its
 * preview image view; its activate and onDeactivate do nothing.
 */
package com.ixtenix.talkingfriends.gui.view.wardrobe.view;

import activation.Activatable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class WardrobeImageSharingView extends RelativeLayout implements Activatable {


    public WardrobeImageSharingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public WardrobePreviewImageView getWardrobePreviewImageView() {

        return null;
    }

    @Override
    public final void activate() {

    }

    @Override
    public final void onDeactivate() {

    }

}
