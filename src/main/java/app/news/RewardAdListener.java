package app.news;

import app.holder2.TaggedHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The creatives of one promo request (the request's e): one entry (ButtonHelper) per card, which
 * init() builds from the promo's data and prepare() from an interstitial's creative. The card
 * carries no image or video URL, so no file shows which creatives an entry loads; the entries
 * hold none yet.
 */
public final class RewardAdListener implements CreativeFilter {
    public PromoData data;
    public PromoCreative creative;
    public TaggedHolder cache;
    public String creativesPath;
    public final ArrayList entries = new ArrayList();

    public final void init() {
        addEntries(this.data);
    }

    public final void prepare() {
        addEntries(this.creative);
    }

    public final void addEntries(PromoData promoData) {
        ArrayList items = promoData.items;
        for (int i = 0; i < items.size(); i++) {
            this.entries.add(new ButtonHelper((ButtonConfig) items.get(i), null, null));
        }
    }

    public final ArrayList getEntries() {
        return this.entries;
    }

    /**
     * The entries carry no creative that could fail to load (a card without an image shows its
     * placeholder), so every entry counts as valid.
     */
    @Override
    public final List validCreatives() {
        return this.entries;
    }

    /**
     * Called on a worker thread when an entry is shown.
     */
    public final void onButtonEvent(ButtonHelper entry, boolean first, boolean second) {
        // No file shows what a shown entry does to the creatives.
    }

    /**
     * Called on a worker thread when the promo is opened.
     */
    public final void onResult(boolean opened) {
        // No file shows what opening the promo does to the creatives.
    }
}
