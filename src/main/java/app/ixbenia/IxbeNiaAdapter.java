/*
 * Builds one full-size vertical LinearLayout per pager page and fills it when the page is bound.
 * Each page's holder gets the same config, host callbacks, DialogHost and ImpressionTracker.
 * Binding reads the reward handler's flag each time, so a data-set refresh after a reward is
 * granted removes the collect button. Each card gets an offer-data record with its slot and page,
 * which the action button passes to the holder's click.
 */
package app.ixbenia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickHandler;
import app.ixbenia.host.DialogHost;
import app.ixbenia.view.IxbeNiaCardViewHolder;
import app.ixbenia.view.SingleGridViewHolder;

import com.ixtenix.felis.core.config.domain.IxbeNiaConfig;
import com.ixtenix.felis.core.config.domain.LayoutUnitType;
import com.ixtenix.felis.core.config.domain.Offer;
import com.ixtenix.felis.ixbenia.data.GWOfferData;
import com.ixtenix.talkingginger.R;

import java.util.List;

/**
 * The game wall's pages: each page a single grid of the config's offers, [rows] a page (all on
 * one page when the config sets none); the first page starts with the collect button while a
 * completed offer's reward waits. A card's click opens its offer.
 */
public final class IxbeNiaAdapter extends RecyclerView.Adapter<SingleGridViewHolder> {
    private final IxbeNiaView wall;
    private final IxbeNiaConfig config;
    private final List<Offer> offers;
    private final int pageSize;
    private final DialogHost dialogHost;
    private final ImpressionTracker reporter = new ImpressionTracker();

    public IxbeNiaAdapter(IxbeNiaView wall, IxbeNiaConfig config) {
        this.wall = wall;
        this.config = config;
        this.offers = config.offers;
        // With no rows set, the page size is the offer count, so every offer lands on one page.
        // For example, rows 3 with 7 offers gives pages of 3.
        this.pageSize = config.rows > 0 ? config.rows : offers.size();
        this.dialogHost = new DialogHost(wall.activity);
    }

    @Override
    public int getItemCount() {
        // Rounds up so a partial last page still counts. For example, 7 offers at 3 a page gives
        // (7 + 2) / 3 = 3 pages, the last holding one offer.
        return (offers.size() + pageSize - 1) / pageSize;
    }

    @Override
    public SingleGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The page view is made in code rather than inflated. Its MATCH_PARENT size makes each
        // page fill the horizontal pager that show sets up.
        LinearLayout page = new LinearLayout(parent.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new SingleGridViewHolder(page, config, wall.callbacks, dialogHost, reporter);
    }

    @Override
    public void onBindViewHolder(SingleGridViewHolder holder, int position) {
        // Holders are recycled across pages, so the old content is removed first; otherwise cards
        // of an earlier page would stay beside the new ones.
        holder.clearContent();
        ViewGroup page = (ViewGroup) holder.itemView;
        // Only the first page gets the collect button. Boolean.TRUE.equals treats a null flag as
        // no reward.
        if (position == 0 && Boolean.TRUE.equals(wall.rewardHandler.rewardAvailable)) {
            View collect = holder.inflater.inflate(R.layout.ixbenia_reward, page, false);
            collect.setOnClickListener(new ClickHandler(holder, 24));
            holder.addContent(collect, 0, pageSize);
        }
        int first = position * pageSize;
        // The end is clamped to the offer count. For example, page 2 of 7 offers at 3 a page
        // starts at 6 and binds only offer 6.
        for (int i = first; i < Math.min(first + pageSize, offers.size()); i++) {
            Offer offer = offers.get(i);
            View card = holder.inflater.inflate(R.layout.ixbenia_card, page, false);
            IxbeNiaCardViewHolder cardHolder = new IxbeNiaCardViewHolder(card);
            cardHolder.rootView = card;
            cardHolder.iconView = card.findViewById(R.id.gw_card_icon);
            cardHolder.titleView = card.findViewById(R.id.gw_card_title);
            cardHolder.subtitleView = card.findViewById(R.id.gw_card_subtitle);
            cardHolder.actionButton = card.findViewById(R.id.gw_card_action);
            cardHolder.iconView.setVisibility(config.iconVisible ? View.VISIBLE : View.GONE);
            cardHolder.titleView.setText(offer.title);
            cardHolder.subtitleView.setText(offer.subtitle);
            cardHolder.subtitleView.setVisibility(config.subtitleVisible ? View.VISIBLE : View.INVISIBLE);
            // The card's slot within its page (i - first) and the page number travel with the
            // offer's ids and URLs.
            GWOfferData data = new GWOfferData(offer.appId, LayoutUnitType.SINGLE_GRID.name(), i - first, position,
                    offer.id, offer.actionUrl, offer.clickUrl, null, null, null);
            cardHolder.actionButton.setOnClickListener(view -> holder.onItemClicked(data));
            // A tap on the card body goes through a ClickHandler that holds the card's holder. A
            // tap on the action button calls the holder's onItemClicked directly with the offer
            // data.
            card.setOnClickListener(new ClickHandler(cardHolder, 23));
            holder.addContent(card, i - first, pageSize);
        }
    }
}
