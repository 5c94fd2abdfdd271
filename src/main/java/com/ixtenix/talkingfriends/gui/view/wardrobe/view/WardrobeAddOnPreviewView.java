/*
 * Defines the wardrobe add-on preview screen as an Activatable RelativeLayout that also listens
 * for banner height changes. It lazily keeps a ComparatorFactory for ordering add-on items and
 * works out a top offset from the banner height and the activity's safe area.
 */
package com.ixtenix.talkingfriends.gui.view.wardrobe.view;

import activation.Activatable;

import sorting.ComparatorFactory;

import app.gui.BannerHeightListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;


import app.insets.ActivityComponents;
import app.insets.SafeArea;

import com.ixtenix.talkingginger.TalkingGingerApplication;


import layout.ViewOffsets;

import wardrobemodel.WardrobeAddOnItem;

import java.util.Comparator;
import java.util.List;

public class WardrobeAddOnPreviewView extends RelativeLayout implements Activatable, BannerHeightListener {

    public static final int DEFAULT_PREVIEW_FLAG = 0x0;
    /**
     * Left null until getAddOnItemComparator first needs it.
     */
    public ComparatorFactory addOnItemComparator;

    public WardrobeAddOnPreviewView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void activate() {
        throw null;
    }

    @Override
    public final void onDeactivate() {
        throw null;
    }

    public List<WardrobeAddOnItem> getWardrobeAddOnItems() {
        List<WardrobeAddOnItem> wardrobeAddOnItems = null;
        return wardrobeAddOnItems;
    }

    /**
     * The factory is created on the first call and returned on every later call, so all sorting
     * shares one instance.
     */
    private Comparator<WardrobeAddOnItem> getAddOnItemComparator() {
        if (addOnItemComparator == null) {
            addOnItemComparator = new ComparatorFactory(12);
        }
        return addOnItemComparator;
    }

    public void setPriceLineClickable(final boolean priceLineClickable) {
        throw null;
    }

    @Override
    public final void onBannerHeightChange(int bannerHeight) {
        // The offset is the banner height plus the safe area's top inset; for example, a 50 px
        // banner with a 24 px inset gives 74.
        SafeArea safeArea = ActivityComponents.getController(TalkingGingerApplication.activity).getSafeArea().getValue();
        ViewOffsets.applyOffset(bannerHeight + safeArea.getTop(), null);
        throw null;
    }
}
