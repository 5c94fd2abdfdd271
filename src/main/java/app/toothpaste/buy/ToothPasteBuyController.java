package app.toothpaste.buy;

import android.view.View;
import android.view.ViewGroup;

import app.insets.ActivityComponents;
import app.statemachine.StateMachine;
import app.toothpaste.ToothPasteManager;
import app.toothpaste.ToothPasteRewardHandler;
import com.ixtenix.talkingfriends.gui.view.wardrobe.offers.WardrobeAction;
import com.ixtenix.talkingfriends.gui.view.wardrobe.offers.view.WardrobeOffersView;
import com.ixtenix.talkingfriends.iap.IapPackManager;
import com.ixtenix.talkingfriends.view.puzzle.progress.model.ProgressPuzzleStatus;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.toothpaste.buy.ToothPasteBuyView;
import dialog.BaseDialogController;
import network.ResultKt;

/**
 * The toothpaste shop soft view (ids 1 and 5 of Main). Its state machine runs the buy list
 * (parentState, page 0) and the offers step (returnState, page 1); offerEnabled is set when the
 * shop is opened to buy a locked puzzle (puzzleStatus).
 */
public class ToothPasteBuyController extends BaseDialogController {

    public final Main main;
    public final IapPackManager iapPacks;
    public final ToothPasteRewardHandler rewardHandler;
    public final ToothPasteManager wallet;

    public final StateMachine stateMachine = new StateMachine();
    public final ToothPasteBuyPresenter parentState;
    public final WardrobeOffersState returnState;

    public ToothPasteBuyView view;
    public WardrobeOffersView offersView;
    private ViewGroup root;

    public boolean offerEnabled;
    public ProgressPuzzleStatus puzzleStatus;

    public ToothPasteBuyController(Main main, IapPackManager iapPacks, ToothPasteRewardHandler rewardHandler) {
        this.main = main;
        this.iapPacks = iapPacks;
        this.rewardHandler = rewardHandler;
        this.wallet = rewardHandler.toothPasteManager;
        parentState = new ToothPasteBuyPresenter(1);
        parentState.controller = this;
        returnState = new WardrobeOffersState(1);
        returnState.controller = this;
    }

    /**
     * Shows the buy list (0) or the offers step (1); the page shown is activated, the other one
     * hidden and deactivated.
     */
    public void switchState(int page) {
        if (page == 0) {
            offersView.setVisibility(View.GONE);
            offersView.onDeactivate();
            view.setVisibility(View.VISIBLE);
            view.activate();
        } else {
            view.setVisibility(View.GONE);
            view.onDeactivate();
            offersView.setVisibility(View.VISIBLE);
            offersView.activate();
        }
    }

    /**
     * Closes the soft view under the id it was opened with.
     */
    public void close() {
        main.checkAndCloseSoftView(offerEnabled ? 5 : 1);
    }

    @Override
    public boolean canShowInternal() {
        return true;
    }

    @Override
    public void showInternal() {
        ViewGroup placeholder = main.getSoftViewPlaceholder();
        root = (ViewGroup) View.inflate(placeholder.getContext(), R.layout.toothpaste_buy, null);
        view = (ToothPasteBuyView) root.findViewById(R.id.toothPasteBuyView);
        offersView = (WardrobeOffersView) root.findViewById(R.id.toothPasteOffersView);
        view.bind(stateMachine);
        offersView.headerView.setupTouchListeners(stateMachine);
        placeholder.addView(root);
        // The shop restores the purchases the store still holds, so a bought pack that never
        // reached the game is granted.
        main.felisBilling.startRestore(main, null);
        wallet.eventBus.addListener(1, parentState);
        wallet.eventBus.addListener(-600, parentState);
        wallet.eventBus.addListener(1, returnState);
        stateMachine.transitionTo(null, parentState, WardrobeAction.FORWARD);
    }

    @Override
    public void hideInternal() {
        wallet.eventBus.removeListener(1, parentState);
        wallet.eventBus.removeListener(-600, parentState);
        wallet.eventBus.removeListener(1, returnState);
        stateMachine.transitionTo(null, null, null);
        main.getSoftViewPlaceholder().removeView(root);
        root = null;
        view = null;
        offersView = null;
    }

    /**
     * Keeps the shop below the banner: its top margin is the banner height plus the top inset.
     */
    @Override
    public void onBannerHeightChange(int newHeight) {
        if (root != null) {
            ResultKt.setTopMargin(newHeight + ActivityComponents.getController(main).getSafeArea().getValue().top, root);
        }
    }

    @Override
    public void cancelInternal() {
        stateMachine.fireAction(WardrobeAction.CLOSE);
    }

    @Override
    public boolean onBackPressedInternal() {
        stateMachine.fireAction(WardrobeAction.BACK);
        return true;
    }
}
