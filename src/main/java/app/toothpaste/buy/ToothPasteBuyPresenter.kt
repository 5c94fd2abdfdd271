/*
 * Builds and runs a buy screen for toothpaste. onAction reacts to navigation actions from the
 * state machine, loadOptions assembles the buy options for the controller's view, and onEvent
 * refreshes the balance or the list when events arrive. loadOptions stores the full option list in
 * options, but the view gets a reordered list where free options appear only as one or two
 * rotating suggestions. lastSuggestedPack carries that rotation from one load to the next. Picking
 * an option starts a billing purchase, opens a browser, an offerwall task or a rewarded ad, or
 * moves to the offer screen; one-time options are removed from both the view and the stored list.
 */
package app.toothpaste.buy

import android.content.Context
import android.net.Uri
import android.os.Handler
import app.dispatch.TaskRunnable
import app.dispatch3.MultiTypeHandler
import app.dispatch3.openUrlInBrowserForResult
import app.event.EventListener
import app.prefs.PreferencesHelper
import app.statemachine.StateAction
import app.toothpaste.ToothPasteNumberChangeEvent
import app.util.ContinuationUtils
import billing.BillingManager
import com.ixtenix.talkingfriends.gui.view.wardrobe.offers.WardrobeAction
import com.ixtenix.talkingginger.toothpaste.ToothPastePack
import dialog.TransitionState
import java.util.LinkedList

class ToothPasteBuyPresenter(id: Int) : TransitionState(id), EventListener {

    /**
     * Set from outside before any action or event arrives; removeOption checks isInitialized so it
     * can run before that, while every other method dereferences it directly.
     */
    lateinit var controller: ToothPasteBuyController

    /**
     * Full list from the last loadOptions call, not the reordered list given to the view; null
     * after BACK or CLOSE, which turns removeOption into a no-op.
     */
    var options: LinkedList<BuyOption>? = null
    /**
     * Kind of the free option to suggest first on the next load, so repeated loads rotate through
     * the free options instead of always showing the same ones.
     */
    var lastSuggestedPack: ToothPastePack? = null

    @Override
    override fun onAction(data: Any?, caller: TransitionState?, actionName: StateAction) {
        // Only FORWARD and a BACK from another state reach the balance refresh and switchState(0)
        // after this when; every other branch returns or throws first.
        when (actionName as WardrobeAction) {
            WardrobeAction.FORWARD -> {
                val options = loadOptions()
                // If the only entry is an OFFER, the screen is skipped and the return state is
                // entered with FORWARD_DIRECT instead of showing a one-item list.
                if (options.size == 1 && options[0].kind == ToothPastePack.OFFER) {
                    //only offer option is available
                    controller.stateMachine.transitionTo(null, controller.returnState, WardrobeAction.FORWARD_DIRECT)
                    return
                }
                controller.view!!.setItems(options)
            }
            WardrobeAction.BACK -> {
                // A BACK raised by this state leaves the screen, while a BACK whose caller is
                // checked against returnState falls through, so this screen refreshes its balance
                // and shows itself again.
                if (caller === this) {
                    options = null
                    controller.close()
                    return
                }
                ContinuationUtils.checkState("Invalid caller state $caller", caller === controller.returnState)
            }
            WardrobeAction.CLOSE -> {
                options = null
                controller.close()
                return
            }
            WardrobeAction.BUY_GC_ITEM -> {
                // Options are only built by this state, so data is cast to BuyOption, and the
                // caller is checked against this.
                ContinuationUtils.checkState("Invalid caller state $caller", caller === this)

                val option = data as BuyOption
                val key = option.kind
                val main = controller.main

                when (key) {
                    ToothPastePack.FACEBOOK_LIKE -> {
                        // open facebook IAB
                        val preferences = PreferencesHelper.getPreferences(main.applicationContext)
                        // loadOptions only offers this pack when the fblIAP preference key exists,
                        // so the URL comes from the same store it checked.
                        val uri = Uri.parse(preferences.getString("fblIAP", null))
                        openUrlInBrowserForResult(main, uri, 10)
                        removeOption(option)
                    }

                    ToothPastePack.OFFERWALL -> {
                        // open offerwall
                        val multiTypeHandler = synchronized(MultiTypeHandler::class.java) {
                            if (MultiTypeHandler.instance == null) {
                                MultiTypeHandler.instance = MultiTypeHandler(0)
                            }
                            MultiTypeHandler.instance
                        }
                        (multiTypeHandler.handler as Handler).post(TaskRunnable(28, main, option))
                        removeOption(option)
                        val prefs = main.getPreferences(Context.MODE_PRIVATE)
                        val prefsEditor = prefs.edit()
                        // loadOptions reads this flag from the same main.getPreferences store and
                        // skips OFFERWALL from then on, so the offerwall is offered only until it
                        // is used once.
                        prefsEditor.putBoolean("O7OfferwallUsed", true)
                        prefsEditor.apply()
                    }

                    ToothPastePack.SMALL,
                    ToothPastePack.MEDIUM,
                    ToothPastePack.BIG,
                    ToothPastePack.UNLOCK,
                    ToothPastePack.INFINITY -> {
                        //purchase
                        val rewardHandler = controller.rewardHandler
                        val packId = key.id
                        val activity = rewardHandler.main
                        // Paid options are not removed here; the balance change comes back later
                        // through onEvent.
                        BillingManager.purchase(activity, activity.felisBilling, packId)
                    }
                    ToothPastePack.OFFER -> {
                        //navigate to offer screen
                        controller.stateMachine.fireAction(WardrobeAction.OPEN_OFFERS);
                    }
                    ToothPastePack.CLIP -> {
                        // open rewarded video
                        main.rewardedAd.show();
                        removeOption(option);
                    }
                    else -> {
                        throw IllegalStateException("Unknown pack $key")
                    }
                }
                return
            }
            WardrobeAction.OPEN_OFFERS -> {
                ContinuationUtils.checkState("Invalid caller state $caller", caller === this)

                controller.stateMachine.transitionTo(null, controller.returnState, WardrobeAction.FORWARD)
                return
            }
            else -> {
                unknownAction(actionName, caller)
                throw NullPointerException();
            }
        }
        sendToothPasteBalanceChangeEvent()
        controller.switchState(0)
    }

    private fun sendToothPasteBalanceChangeEvent() {
        // Despite the name, no event is sent; the header is simply set to the wallet's current
        // number.
        val toothpaste = controller.wallet.state
        controller.view!!.headerView.setCurrentGoldCoinsBalance(toothpaste.number)
    }

    fun loadOptions(): List<BuyOption> {
        // Add tooth paste options
        val options = LinkedList<BuyOption>()
        // Stored before any early return, so removeOption works even when an empty list is
        // returned.
        this.options = options


        /*
            FREEBIES

            Specified freebies are added manually into list, pricePoint and amount are obtained.
         */
        //only supported freebies
        val iapPackMap = controller.iapPacks.getIapPackMap()
        if (iapPackMap == null || iapPackMap.isEmpty()) {
            return options
        }
        val preferences = PreferencesHelper.getPreferences(controller.main);

        // Each pack kind has its own conditions; failing one skips the pack, and a null option
        // after the when adds nothing.
        for (iapPack in iapPackMap.values) {
            val packKey = iapPack.id
            var option: BuyOption? = null

            val packCode = ToothPastePack.valueFromId(packKey)

            if (packCode == null) {
                //do not handle unrecognised packs
                continue;
            }

            when (packCode) {
                ToothPastePack.FACEBOOK_LIKE -> {
                    // Skipped once the like reward was granted or when no fblIAP URL is
                    // configured, since BUY_GC_ITEM would have nothing to open.
                    if (controller.wallet.state.isFacebookLikeRewarded || !preferences.contains("fblIAP")) {
                        //fb like is not relevant
                        continue
                    }
                    val amount = controller.rewardHandler.getAmount(packCode)
                    if (amount != null && amount > 0) {
                        option = BuyOption(null, amount, packCode, null, null);
                    }
                }
                ToothPastePack.OFFERWALL -> {
                    if (controller.main.getPreferences(Context.MODE_PRIVATE).getBoolean("O7OfferwallUsed", false)) {
                        //offerwall already activated
                        continue;
                    }
                    val amount = controller.rewardHandler.getAmount(packCode)
                    val clickurl = controller.iapPacks.getClickUrl(packKey)
                    // An offerwall option needs a positive amount and a click URL; if either is
                    // missing, nothing is added.
                    if (amount != null && amount > 0 && clickurl != null) {
                        option = BuyOption(null, amount, packCode, Uri.parse(clickurl), null);
                    }
                }
                ToothPastePack.SMALL, ToothPastePack.MEDIUM, ToothPastePack.BIG -> {
                    // Paid packs need initialized billing, a positive amount and a known price; a
                    // null price asks main to check whether products are loaded and drops the pack
                    // for this load.
                    if (!controller.main.felisBilling.isInitialized) {
                        continue;
                    }
                    val amount = controller.rewardHandler.getAmount(packCode)
                    if (amount == null || amount <= 0) {
                        //amount must be > 0
                        continue
                    }
                    val price = controller.rewardHandler.iapPackManager.getPrice(packCode.id)
                    if (price == null) {
                        //price can be null
                        controller.main.checkIfProductsAreLoaded();
                        continue;
                    }
                    if (!"".equals(price)) {
                        //skip if price is empty string
                        val amountText = controller.rewardHandler.iapPackManager.getAmountText(packCode.id, "toothpaste");
                        option = BuyOption(price, amount, packCode, null, amountText);
                    }
                }
                ToothPastePack.UNLOCK -> {
                    // No unlock is offered in the full version, and an UNLOCK option carries a
                    // price but no amount.
                    if (controller.main.isFullVersion(false)) {
                        continue;
                    }
                    if (!controller.main.felisBilling.isInitialized) {
                        continue;
                    }
                    val price = controller.rewardHandler.iapPackManager.getPrice(packCode.id)
                    if (price == null) {
                        //price can be null
                        controller.main.checkIfProductsAreLoaded();
                        continue;
                    }
                    if (!"".equals(price)) {
                        //skip if price is empty string
                        option = BuyOption(price, null, packCode, null, null);
                    }
                }
                ToothPastePack.INFINITY -> {
                    if (!controller.main.felisBilling.isInitialized) {
                        continue;
                    }
                    val price = controller.rewardHandler.iapPackManager.getPrice(packCode.id)
                    if (price == null) {
                        //price can be null
                        controller.main.checkIfProductsAreLoaded();
                        continue;
                    }
                    if (!"".equals(price)) {
                        //skip if price is empty string
                        option = BuyOption(price, null, packCode, null, null);
                    }
                }
                else -> continue
            }

            option?.let { options.add(it) }
        }

        // rewarded video option
        if (controller.main.rewardedAd.loaded) {
            val rewardedVideoRewardAmount = controller.main.rewardedVideoRewardAmount
            if (rewardedVideoRewardAmount > 0) {
                // The text shows the reward with a plus sign, e.g. an amount of 5 gives "+5".
                options.add(BuyOption(null, null, ToothPastePack.CLIP, null, "+$rewardedVideoRewardAmount"));
            }
        }


        // Without initialized billing, the unordered full list is returned as is, free options
        // included and no suggestions made.
        controller.main.felisBilling.isInitialized || return options

        val preSelectedOptions = LinkedList<BuyOption>()

        // When offers are enabled, UNLOCK is placed first; the later paid loop skips it so it is
        // not listed twice.
        if (controller.offerEnabled) {
            //if offer enabled, then unlock is always suggested
            for (option in options) {
                if (option.kind == ToothPastePack.UNLOCK) {
                    preSelectedOptions.add(option);

                }
            }
        }

        // Stays 1 if the preference cannot be parsed, which limits suggestions to one free option;
        // the preference default of "2" allows two.
        var offers = 1
        try {
            val count = preferences.getString("iapFreeOffersCount", "2")
            offers = Integer.parseInt(count)
        } catch (e: Exception) {
        }

        // If the remembered kind is no longer in the list, firstSelected is null and this load
        // suggests no free option at all.
        val firstSelected = if (lastSuggestedPack != null) {
            //if last suggested still available, then selected it first
            options.firstOrNull { it.kind == lastSuggestedPack }
        } else {
            //otherwise start with the first free option
            selectNextFreeOption(null, options);
        }

        if (firstSelected != null) {
            preSelectedOptions.add(firstSelected)

            val secondSelected = selectNextFreeOption(firstSelected.kind, options)
            // The identity check drops the case where selectNextFreeOption wraps back to the first
            // pick because it is the only free option.
            if (secondSelected != null && secondSelected !== firstSelected) {
                if (offers > 1) {
                    preSelectedOptions.add(secondSelected)
                }
                // Remembered even when only one suggestion is shown. Example: free options A, B, C
                // with no memory give A then B and store B; the next load gives B then C, then C
                // then A.
                lastSuggestedPack = secondSelected.kind
            }
        }

        // Paid options follow the suggestions in their original order, so the view gets [UNLOCK if
        // offered], suggested free options, then the rest.
        for (option in options) {
            if (option.kind.isFree) {
                //free options are only added as suggestions
                continue;
            }
            if (option.kind == ToothPastePack.UNLOCK && controller.offerEnabled) {
                //only in offer scope
                continue;
            }
            preSelectedOptions.add(option);
        }

        return preSelectedOptions;
    }

    fun removeOption(option: BuyOption) {
        // May be called when the controller or view is not ready yet; it then returns without
        // changes.
        if (!::controller.isInitialized) {
            return
        }
        val view = controller.view
        val options = options
        if (view == null || options == null) {
            return
        }
        view.adapter.remove(option)
        options.remove(option)
        // Clearing the memory makes the next load start again from the first free option instead
        // of finding no match.
        if (lastSuggestedPack == option.kind) {
            lastSuggestedPack = null
        }
    }

    override fun onEvent(eventId: Int, eventData: Any?) {
        // Events are ignored while this state is inactive, so an inactive screen neither updates
        // its view nor unlocks a puzzle.
        if (!active) return

        when (eventId) {
            // toothpaste balance changed
            1 -> {
                val num = eventData as ToothPasteNumberChangeEvent
                controller.view!!.headerView.setCurrentGoldCoinsBalance(num.number);
                if (controller.offerEnabled) {
                    //must buy item for that puzzle
                    val status = controller.puzzleStatus
                    // When offers are enabled, a balance change that covers the puzzle's unlock
                    // cost spends it and closes the screen; e.g. balance 120 and cost 100 pass
                    // -100 to setNumber and unlock, while a balance of 80 does nothing.
                    val level = controller.main.progressPuzzleViewHelper!!.buyInterface.getUnlockCost(status)
                    if (controller.wallet.state.number >= level) {
                        //costs that must be subtracted from toothpaste
                        controller.wallet.setNumber(-level, false)
                        //unlock puzzle
                        controller.main.progressPuzzleViewHelper!!.unlockPuzzle(status)
                        controller.close()
                    }
                }
            }
            // reload the options
            -600 -> {
                // Rebuilds the list from scratch, so lastSuggestedPack moves the rotation forward
                // by one step on each reload.
                controller.view!!.setItems(loadOptions())
            }
        }
    }

    companion object {

        @JvmStatic
        fun selectNextFreeOption(last: ToothPastePack?, options: LinkedList<BuyOption>): BuyOption? {
            var immediateNext = false
            var next: BuyOption? = null
            for (option in options) {
                if (!option.kind.isFree) {
                    continue
                }
                if (option.kind == ToothPastePack.OFFER) {
                    continue
                }
                if (next == null) {
                    next = option
                }
                // Once last has been seen, the next free option found is returned right away.
                if (immediateNext || last == null) {
                    return option
                }
                if (option.kind == last) {
                    immediateNext = true
                }
            }
            return next
        }
    }
}
