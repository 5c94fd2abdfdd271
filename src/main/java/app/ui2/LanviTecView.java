package app.ui2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.atv_ads_framework.s0;
import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingginger.R;

import java.util.ArrayList;

import app.ads.interstitial.AdSelectorLoader;
import app.carousel.NewsPagerAdapter;
import app.news.NewsGridManager;
import app.news.NewsScreenController;
import app.news.PromoCreativeLoader;
import app.news.RewardAdListener;
import promo.auto.AutoNewsPromo;
import promo.auto.PromoEventHandler;
import talbevio.TalbeVioManager;

/**
 * The promo screen NewsGridManager.showLanviTec puts in the promo dialog (layout promo_lanvitec)
 * for one loader's event handler; the news pager tells it which page is selected and shown.
 */
public final class LanviTecView {
    public final FriendsBaseActivity activity;
    public final NewsGridManager manager;
    public final View view;
    public final PromoEventHandler promoEventHandler;

    public LanviTecView(FriendsBaseActivity activity, NewsGridManager manager, View view, PromoEventHandler promoEventHandler) {
        this.activity = activity;
        this.manager = manager;
        this.view = view;
        this.promoEventHandler = promoEventHandler;
        s0 request = getEntry();
        if (request == null) {
            return;
        }
        // The pager turns through the request's cards endlessly, from the card the rotation
        // shows next.
        ArrayList entries = ((RewardAdListener) request.e).getEntries();
        NewsPagerAdapter adapter = new NewsPagerAdapter();
        NewsPagerAdapter.enabled = true;
        adapter.activity = activity;
        adapter.videoConfig = manager;
        adapter.imageLoader = promoEventHandler;
        adapter.adsSession = request;
        adapter.items = entries;
        adapter.pageListener = this;
        adapter.loopEnabled = entries.size() > 1;
        ViewPager pager = view.findViewById(R.id.newsPager);
        pager.setAdapter(adapter);
        int first = Math.max(0, entries.indexOf(promoEventHandler.selectEntry(request)));
        pager.setCurrentItem(entries.size() * 250 + first, false);
    }

    private PromoCreativeLoader loader() {
        return promoEventHandler != null ? promoEventHandler.manager : null;
    }

    /** The request on show: the active request of the handler's loader. */
    public s0 getEntry() {
        PromoCreativeLoader loader = loader();
        return loader != null ? loader.activeRequest : null;
    }

    /** The screen controller of the handler's loader, chosen as NewsGridManager.close chooses it. */
    public NewsScreenController getController() {
        PromoCreativeLoader loader = loader();
        if (loader instanceof TalbeVioManager) {
            return manager.newsController;
        } else if (loader instanceof AutoNewsPromo) {
            return manager.autoController;
        } else if (loader instanceof AdSelectorLoader) {
            return manager.interstitialController;
        }
        return null;
    }

    /** Closes the screen through the manager, for the handler's loader. */
    public void close() {
        manager.close(loader());
    }

    /** The selected card is shown: the handler records it (the rotation moves on) and reports it. */
    public void onPageSelected(GestureHost page) {
        s0 request = getEntry();
        if (request != null) {
            promoEventHandler.handleShow(request, page.buttonHelper);
        }
    }

    public void onPageShown(GestureHost page) {
        // No file shows what the screen does when a page is shown.
    }
}
