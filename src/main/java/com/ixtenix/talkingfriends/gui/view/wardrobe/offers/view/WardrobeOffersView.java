/*
 * Holds the offers screen: a header, a ListView of offer rows, an empty-state view and a bottom
 * button line, all found by id when the layout is inflated. activate and onDeactivate turn the
 * header and the rows currently attached to the list on or off together.
 */
package com.ixtenix.talkingfriends.gui.view.wardrobe.offers.view;

import activation.Activatable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenix.talkingginger.R;

public class WardrobeOffersView extends RelativeLayout implements Activatable {

    public WardrobeHeaderView headerView;
    public ListView offersList;
    public View emptyView;
    public LinearLayout bottomLayout;
    public ViewGroup rootContainer;

    public WardrobeOffersView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        headerView = (WardrobeHeaderView) findViewById(R.id.offers_wardrobe_header);
        offersList = (ListView) findViewById(R.id.offers_list);
        emptyView = findViewById(R.id.offers_empty_text_view);
        TextView emptyEarnTV = (TextView) findViewById(R.id.offers_empty_text_view_earn_tv);
        bottomLayout = (LinearLayout) findViewById(R.id.wardrobe_button_line);
    }

    /**
     * Only views that are ListView children right now, meaning rows on screen, are enabled. Other
     * child types are skipped, and rows attached later keep whatever state they were given.
     */
    @Override
    public final void activate() {
        headerView.setEnabled(true);
        for (int i = 0; i < offersList.getChildCount(); i++) {
            final View v = offersList.getChildAt(i);
            if (v instanceof WardrobeOfferItemView) {
                final WardrobeOfferItemView view = (WardrobeOfferItemView) v;
                view.setEnabled(true);
            }
        }
    }

    /**
     * Mirrors activate: it disables the header and each attached WardrobeOfferItemView row.
     */
    @Override
    public final void onDeactivate() {
        headerView.setEnabled(false);
        for (int i = 0; i < offersList.getChildCount(); i++) {
            final View v = offersList.getChildAt(i);
            if (v instanceof WardrobeOfferItemView) {
                final WardrobeOfferItemView view = (WardrobeOfferItemView) v;
                view.setEnabled(false);
            }
        }
    }


    public void setShouldHideEarnTextView(boolean shouldHideEarnTextView) {
    }
}
