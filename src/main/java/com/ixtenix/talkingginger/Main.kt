/*
 * Runs the Ginger game screen: it builds the game states, the toothpaste currency helpers, the
 * roulette and puzzle views and the game wall, and loads the native animation engine from raw
 * resources. Purchases reach it through onPurchase and awardUserForUnrewardedPurchases, which set
 * the unlock flags or credit toothpaste, log a PurchaseLogEvent and refresh the HUD. Overlay
 * screens are addressed by integer ids: resolveSoftView maps ids to controllers,
 * checkAndOpenSoftView prepares the puzzle id, and afterSoftViewHidden chains screens and
 * interstitials when one closes. onCreate must finish first, because most callbacks dereference
 * its helpers with !!. A game config download is handed to the UI thread, where pending rewards
 * are replayed, the wheel is regridded and the HUD refreshed.
 */
package com.ixtenix.talkingginger

import scene.SceneManager
import app.ginger.scene.GingerState
import app.ginger.scene.GameScreen
import app.ginger.scene.ToothbrushStateMachine
import app.ginger.scene.ToothbrushTimerState
import app.ginger.scene.UserProgress
import app.permission.PermissionRequestResult
import app.permission.PermissionStatus
import app.permission.Permission
import sharing.FacebookSharingFeedback
import app.banner.BannerRunnable
import ads.InterstitialAdListener
import ads.NativeAdListener
import app.banner.AdButtonView
import ads.NativeAdCallback
import app.scenes.SceneComponents
import app.toothpaste.ToothPasteManager
import app.toothpaste.ToothPasteOfferReward
import app.toothpaste.ToothPastePackReward
import app.toothpaste.ToothPasteRewardHandler
import app.toothpaste.buy.ToothPasteBuyController
import app.popup.PopupState
import app.popup.ThreadGuard
import helpers.InfinityPurchaseFactory
import app.gameoptions.InfoPanel
import app.toothbrush2.ToothBrushGameOptionsHelper
import app.roulette.RouletteSliceView
import app.roulette.RouletteSliceFactory
import app.ui.DialogResultHandler
import app.ui.MainHolder
import app.ui.ToothPasteRefresher
import app.ui.BaseDialogHandler
import app.http.ProxyAdapter
import app.rewarded.RewardedVideoAnalytics as AppInfo
import registry.StringKeyRegistry
import registry.Logger2
import app.lifecycle.ActivityComponentFactory
import app.lifecycle.ComponentProvider
import app.lifecycle.Destination
import app.navigation.findNavigation
import com.ixtenix.felis.videogallery.core.impl.VideoGallery
import billing.ProductPurchase
import billing.SubscriptionPurchase
import billing.PurchaseCancelled
import billing.PurchaseState
import billing.ConfigApi as Purchase
import billing.Product
import app.game.config.GameConfigLoader
import app.image.NavigationImageLoader
import receivers.ReceiverAction
import app.insets.SafeArea
import felis.di.ServiceLocator
import renderer.AnimationRenderer
import renderer.SoundRegistry
import app.analytics.AnalyticsEventSink
import app.audio.AudioProcessThread
import audio.AudioSettings
import dialog.DialogController
import app.ixbenia.IxbeNiaAdCallbacks
import app.ixbenia.IxbeNiaListener
import app.ixbenia.IxbeNiaView
import app.ixbenia.IxbeNiaDefaults
import events.ClipRewardEvent
import events.PurchaseLogEvent
import app.ads.nativead.ActivityLoader
import app.ads.nativead.NativeShowAction
import interstitial.InterstitialAction
import heartbeat.HeartbeatCallback
import app.core.helpers.MultiRoleHelper
import app.event.EventBus
import preferences.PreferenceStore
import app.ui.window.WindowUtils
import purchase.PurchaseEvent
import products.ProductDetails
import com.ixtenix.talkingfriends.FriendsBaseActivity
import com.ixtenix.talkingfriends.PromoDialogManager
import com.ixtenix.talkingfriends.VideoPlayerHolder
import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleViewHelper
import com.ixtenix.talkingfriends.view.roulette.RouletteConfig
import com.ixtenix.talkingfriends.view.roulette.RouletteViewHelper
import app.roulette.RouletteSliceFactory.RouleteSliceType
import com.ixtenix.talkingfriends.view.roulette.slice.RouletteValueSlice
import com.ixtenix.talkingfriends.view.roulette.view.O7RouletteView
import com.ixtenix.talkingfriends.view.roulette.RouletteConfig.RouletteMiddleOrientation
import com.ixtenix.engine.JEngineJNI
import com.ixtenix.felis.core.config.domain.LayoutSetting
import com.ixtenix.felis.core.config.domain.LayoutUnitType
import com.ixtenix.felis.core.config.domain.PriorityPlan
import com.ixtenix.talkingfriends.iap.IapPackManager
import com.ixtenix.talkingginger.toothpaste.ToothPastePack
import android.content.Context
import android.content.pm.ResolveInfo
import android.graphics.Typeface
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Also receives the game wall's callbacks: onCreate registers this activity with the wall view,
 * its shared instance and its reward handler.
 */
@Keep
class Main : FriendsBaseActivity(), IxbeNiaAdCallbacks {
    /**
     * Looked up in the registry under the key "GingerMain" when the activity is constructed.
     */
    @JvmField
    val logMarker: Logger2 = StringKeyRegistry.getOrCreate("GingerMain")

    /**
     * Set by initRouletteViewHelper during onCreate. openWheelIfDue and forwardGameConfigRefresh
     * check it for null; id 95732 in resolveSoftView returns it as it is.
     */
    @JvmField
    var rouletteViewHelper: RouletteViewHelper? = null
    /**
     * Built in initPuzzleViewHelper at the end of onCreate. afterSoftViewHidden and
     * checkAndOpenSoftView dereference it with !! for the puzzle id 478921358, so those calls must
     * come after onCreate.
     */
    @JvmField
    var progressPuzzleViewHelper: ProgressPuzzleViewHelper? = null
    /**
     * Credits pack and offer rewards to the toothpaste balance and keeps rewards that are still
     * pending. It is built in onCreate from toothPasteManager and the IAP pack manager.
     */
    @JvmField
    var toothPastePurchaseHelper: ToothPasteRewardHandler? = null
    /**
     * The buy screen that resolveSoftView returns for both id 1 and id 5. unlock closes it when
     * the puzzle view is not showing.
     */
    @JvmField
    var toothPasteBuyViewHelper: ToothPasteBuyController? = null
    /**
     * The wall object from the IxbeNia cache; onIxbeNiaShowRequest casts it to IxbeNiaView and
     * does nothing when the cast fails.
     */
    var ixbeNia: IxbeNiaListener? = null
    /**
     * Price text of the UNLOCK product, filled by setFormattedPrice when products load; it keeps
     * its initial value until then.
     */
    @JvmField
    var formattedPrice: String = ""
    /**
     * The toothpaste count for a watched clip. forwardGameConfigRefresh sets it from the CLIP
     * pack, and it stays 0 before any config refresh.
     */
    var rewardedVideoRewardAmount: Int = 0
    /**
     * Holds the toothpaste balance. Its state.number is the figure logged as the balance and
     * returned by getCurrentUserCurrencyAmount.
     */
    @JvmField
    var toothPasteManager: ToothPasteManager? = null
    /**
     * Built in onCreate with empty name and category and with amount and count of 1.
     */
    @JvmField
    var rewardedVideoAnalytics: AppInfo? = null

    /**
     * The scene layout that handleDisplayObstructions pushes below the banner. It is looked up
     * again there if that call comes before onCreate has found it.
     */
    private var sceneHolder: LinearLayout? = null

    /**
     * Holds the HUD and menu controllers. It is null until onCreate, so the callbacks that may
     * come earlier check it first.
     */
    @JvmField
    var sceneManager: SceneComponents? = null

    /**
     * The game's state machine, one for the process: each action goes to the current state.
     */
    val stateManager: SceneManager
        get() = SceneManager.getInstance()
    /**
     * The starting state. onCreate makes it current and enters it only after the HUD helpers
     * exist.
     */
    var mainState: GingerState? = null
        private set
    /**
     * onOfflineBannerClicked reads its brushingStarted flag and dereferences it with !!.
     */
    var toothbrushState: ToothbrushStateMachine? = null
        private set
    /**
     * onBackPress checks the current state's type against GameScreen, not this instance.
     */
    var cylaViaState: GameScreen? = null
    /**
     * Leaving this state by back press navigates with action 301 rather than the base handler.
     */
    var toothbrushTimerState: ToothbrushTimerState? = null
        private set
    /**
     * afterSoftViewHidden reads and clears this when the puzzle screen closes with few puzzles
     * unlocked.
     */
    @JvmField
    var closePuzzleSoftViewForPurchaseScreen = false

    var userProgress: UserProgress? = null
        private set

    /**
     * Each call returns a new ToothPasteRefresher bound to this activity.
     */
    override fun getRewardedAdListener(): AdButtonView = ToothPasteRefresher(this)

    /**
     * Only products whose purchase exists and is in state Purchased are handled; the others are
     * skipped. INFINITY sets the unlimited flag, UNLOCK sets both the unlimited and the
     * all-puzzles flags, and any other pack is credited as toothpaste. Example: a list with one
     * Purchased UNLOCK and one pending pack unlocks all puzzles, logs UNLOCK and leaves the
     * pending pack alone.
     */
    override fun awardUserForUnrewardedPurchases(purchaseList: List<ProductDetails>) {
        for (productDetails in purchaseList) {
            val purchase = productDetails.purchase
            if (purchase != null && (purchase as PurchaseEvent).state == PurchaseState.Purchased) {
                val productId = productDetails.productId
                val pack = ToothPastePack.valueFromId(productId)

                when (pack) {
                    ToothPastePack.INFINITY -> {
                        val infinityPack = ToothPastePack.INFINITY
                        unlock(false)
                        // The flag goes both to the in-memory manager, which isFullVersion reads,
                        // and to the stored "unlimited" key.
                        val preferenceManager = unlimitedPurchasePreferenceManager
                        preferenceManager.unlimited = true
                        PreferenceStore.getPreferences(preferenceManager.context).edit()
                            .putBoolean("unlimited", true).apply()
                        // An already acknowledged INFINITY purchase is unlocked again but not
                        // logged again; the UNLOCK branch below logs every time.
                        if (!(productDetails.purchase as PurchaseEvent).acknowledged) {
                            logPurchase(infinityPack.id, null, null)
                        }
                    }
                    ToothPastePack.UNLOCK -> {
                        val unlockPack = ToothPastePack.UNLOCK
                        unlock(true)
                        val preferenceManager = unlimitedPurchasePreferenceManager
                        preferenceManager.unlimited = true
                        PreferenceStore.getPreferences(preferenceManager.context).edit()
                            .putBoolean("unlimited", true).apply()
                        val allPuzzlesManager = unlimitedPurchasePreferenceManager
                        allPuzzlesManager.allPuzzles = true
                        PreferenceStore.getPreferences(allPuzzlesManager.context).edit()
                            .putBoolean("allPuzzles", true).apply()
                        logPurchase(unlockPack.id, null, null)
                    }
                    else -> {
                        // The balance logged below is read after the pack reward is handled, and
                        // the amount is looked up again from the product id.
                        toothPastePurchaseHelper!!.handlePackReward(ToothPastePackReward(pack))
                        bannerAd!!.hideBanner()
                        logPurchase(
                            productId,
                            toothPastePurchaseHelper!!.getAmount(ToothPastePack.valueFromId(productId)).toLong(),
                            toothPasteManager!!.state.number.toLong()
                        )
                    }
                }
            }
        }
        // Runs once after the whole list, even an empty one, so sceneManager must already exist.
        sceneManager!!.hud.refreshHud()
    }

    /**
     * A clip reward goes through handleOfferReward with both flags true, unlike the roulette and
     * wall rewards, which pass false. The ClipRewardEvent carries the id, the amount and the
     * balance read after crediting.
     */
    fun awardGCFromClips(id: String, amount: Int) {
        toothPastePurchaseHelper!!.handleOfferReward(ToothPasteOfferReward(id, amount, true), true)
        (ServiceLocator.getAnalytics() as AnalyticsEventSink).logEvent(
            ClipRewardEvent(
                null,
                id,
                amount.toLong(),
                toothPasteManager!!.state.number.toLong()
            )
        )
    }

    /**
     * Does nothing before the scene components or their HUD exist.
     */
    fun hideRewardedVideoAdButton() {
        val scene = sceneManager
        if (scene?.hud != null) {
            scene.hud.updateRewardedAd(false)
        }
    }

    /**
     * The puzzle helper gets a ProxyAdapter and a FacebookSharingFeedback, both built with the
     * argument 5.
     */
    private fun initPuzzleViewHelper() {
        val helper = ProgressPuzzleViewHelper(
            this,
            ProxyAdapter(this, 5)
        )
        progressPuzzleViewHelper = helper
        helper.setFacebookSharingFeedback(
            FacebookSharingFeedback(5)
        )
    }

    /**
     * Several properties are assigned twice in this block, and the later value wins. The result is
     * isDrawMiddle=false, highlightType DARKEN_LIGHTEN and pointerDirection UP.
     */
    private fun initRouletteViewHelper() {
        val helper = RouletteViewHelper(this)
        rouletteViewHelper = helper

        val config = RouletteConfig().apply {
            highlightType = O7RouletteView.HighlightType.CUSTOM_SLICE
            sliceBackgroundRes = R.drawable.o7_roulette_slice
            middleBackgroundRes = R.drawable.o7_roulette_center
            middleForegroundRes = R.drawable.o7_roulette_label
            startAngle = -1
            isDrawMiddle = true
            pointerDirection = RouletteMiddleOrientation.RIGHT
            backgroundRes = R.drawable.o7_roulette_arrow
            isDrawMiddle = false
            // Keys 0 to 8 are slice values and each maps to its own icon; valueSliceBackgrounds
            // reuses this same map.
            sliceIconMap = hashMapOf(
                0 to R.drawable.o7_roulette_slice_icon_0,
                1 to R.drawable.o7_roulette_slice_icon_1,
                2 to R.drawable.o7_roulette_slice_icon_2,
                3 to R.drawable.o7_roulette_slice_icon_3,
                4 to R.drawable.o7_roulette_slice_icon_4,
                5 to R.drawable.o7_roulette_slice_icon_5,
                6 to R.drawable.o7_roulette_slice_icon_6,
                7 to R.drawable.o7_roulette_slice_icon_7,
                8 to R.drawable.o7_roulette_slice_icon_8
            )
            middleBackgroundRes = R.drawable.o7_roulette_center
            middleForegroundRes = R.drawable.o7_roulette_label
            highlightType = O7RouletteView.HighlightType.DARKEN_LIGHTEN
            pointerDirection = RouletteMiddleOrientation.UP
            overlayRes = R.drawable.o7_roulette_toast
            overlayPressedRes = R.drawable.o7_roulette_try_again
            overlayDisabledRes = R.drawable.o7_roulette_off
            labelTextOne = 2131951626
            labelTextTwo = 2131951627
            labelTextThree = 2131951632
            labelTextFour = 2131951633
            firstSliceRes = R.drawable.o7_roulette_slice_icon_0
            enabled = true
            // A slice of value n shows icon n; the wheel, its surface and popups are the roulette's art.
            valueSliceBackgrounds = sliceIconMap
            emptySliceBackground = R.drawable.o7_roulette_slice
            wheelResId = R.drawable.o7_roulette_center
            surfaceBackgroundResId = R.drawable.o7_roulette_label
            winPopupBackground = R.drawable.crazy_wheel_roulette_popup_win_layer_1
            losePopupBackground = R.drawable.o7_roulette_toast
            currencyIcon = R.drawable.crazy_wheel_roulette_prize_word
        }
        // The config is applied before the slice factory and the grid data, which are built from
        // the same helper.
        helper.setConfig(config)
        helper.setCustomRouletteFactory(
            RouletteSliceFactory(
                RouleteSliceType.VALUE,
                helper,
                this
            )
        )
        // The wheel's grid comes from the private "prefs_wheel" preferences;
        // forwardGameConfigRefresh reloads the same file after a config download.
        helper.updateGridData(getSharedPreferences("prefs_wheel", Context.MODE_PRIVATE))
        // Each stop of the wheel hands the landed slice to forwardRouletteSliceSelected.
        helper.setOnSpinStopped { slice -> forwardRouletteSliceSelected(slice) }
    }

    /**
     * The game has loaded: the start opens the wheel if it is due.
     */
    override fun onGameLoaded() {
        super.onGameLoaded()
        openWheelIfDue()
    }

    /**
     * The wheel opens by itself once the hours since the last spin that the roulette names have
     * passed and it has slices (a config download may bring them after the start); not while the
     * game is still loading, as the wheel hides the game's surface.
     */
    private fun openWheelIfDue() {
        val helper = rouletteViewHelper
        // Runs from onGameLoaded and after each config refresh. Each check can make the call do
        // nothing: a missing helper, a loading screen that is still shown, or a wheel that is not
        // yet due.
        if (helper != null && !friendsLoadingScreen.isShown && helper.shouldShowWheelOnStartup()) {
            checkAndOpenSoftView(RouletteViewHelper.SOFT_VIEW_ID)
        }
    }

    /**
     * Only value slices with a positive value pay out. Example: a slice of value 50 credits 50
     * toothpaste as offer "roulette" with the bubble flag false; a slice of value 0 or another
     * slice type gives nothing.
     */
    private fun forwardRouletteSliceSelected(slice: RouletteSliceView) {
        if (slice is RouletteValueSlice) {
            val rewardedVideoAmount = (slice as RouletteValueSlice).value

            if (rewardedVideoAmount > 0) {
                toothPastePurchaseHelper!!.handleOfferReward(
                    ToothPasteOfferReward("roulette", rewardedVideoAmount, false),
                    false
                )
            }
        }
    }

    /**
     * Unlock purchases pass null for both cost and balance; toothpaste packs pass their amount and
     * the balance.
     */
    private fun logPurchase(purchaseId: String, productCost: Long?, productBalance: Long?) {
        (ServiceLocator.getAnalytics() as AnalyticsEventSink).logEvent(
            PurchaseLogEvent(
                null,
                purchaseId,
                productCost,
                productBalance
            )
        )
    }

    /**
     * If the list holds several UNLOCK entries, the last one's price is kept; with none, the field
     * is left unchanged.
     */
    private fun setFormattedPrice(purchaseList: List<ProductDetails>) {
        for (productDetails in purchaseList) {
            if (ToothPastePack.valueFromId(productDetails.productId) == ToothPastePack.UNLOCK) {
                formattedPrice = productDetails.price
            }
        }
    }

    /**
     * The buy screen is closed only when the puzzle helper exists, the puzzle view is not showing
     * and the buy screen is. Passing true also unlocks every puzzle through the puzzle helper. The
     * HUD refresh is skipped before sceneManager exists.
     */
    private fun unlock(forceClosePuzzleScreen: Boolean) {
        bannerAd!!.hideBanner()

        if (progressPuzzleViewHelper != null && !progressPuzzleViewHelper!!.isShown()) {
            if (toothPasteBuyViewHelper != null && toothPasteBuyViewHelper!!.isShown()) {
                toothPasteBuyViewHelper!!.close()
            }
        }

        if (progressPuzzleViewHelper != null && forceClosePuzzleScreen) {
            progressPuzzleViewHelper!!.unlockAllPuzzles()
        }

        val scene = sceneManager
        if (scene != null) {
            scene.hud.refreshHud()
        }
    }

    /**
     * Follows the same split as awardUserForUnrewardedPurchases, and also hides the rewarded-video
     * button for the two unlock products. For any other product id, this method hides the banner
     * and logs the pack amount with the current balance.
     */
    override fun onPurchase(purchase: Purchase?) {
        if (purchase is ProductPurchase) {
            val purchaseInfo = purchase.product
            val productId = purchaseInfo.id

            val infinityPack = ToothPastePack.INFINITY
            if (productId == infinityPack.id) {
                unlock(false)
                val preferenceManager = unlimitedPurchasePreferenceManager
                preferenceManager.unlimited = true
                PreferenceStore.getPreferences(preferenceManager.context).edit()
                    .putBoolean("unlimited", true).apply()
                hideRewardedVideoAdButton()
                logPurchase(infinityPack.id, null, null)
            } else {
                val unlockPack = ToothPastePack.UNLOCK
                if (productId == unlockPack.id) {
                    unlock(true)
                    val preferenceManager = unlimitedPurchasePreferenceManager
                    preferenceManager.unlimited = true
                    PreferenceStore.getPreferences(preferenceManager.context).edit()
                        .putBoolean("unlimited", true).apply()
                    val allPuzzlesManager = unlimitedPurchasePreferenceManager
                    allPuzzlesManager.allPuzzles = true
                    PreferenceStore.getPreferences(allPuzzlesManager.context).edit()
                        .putBoolean("allPuzzles", true).apply()
                    hideRewardedVideoAdButton()
                    logPurchase(unlockPack.id, null, null)
                } else {
                    bannerAd!!.hideBanner()
                    logPurchase(
                        purchaseInfo.id,
                        toothPastePurchaseHelper!!.getAmount(ToothPastePack.valueFromId(purchaseInfo.id)).toLong(),
                        toothPasteManager!!.state.number.toLong()
                    )
                }
            }
        } else {
            if (purchase is SubscriptionPurchase) {
                val subscription = purchase.details
            }
            // A cancelled purchase opens dialog -230 through the base dialog check.
            if (purchase is PurchaseCancelled) {
                checkAndOpenDialog(-230)
            }
        }

        // Runs for every purchase kind, including a null purchase.
        val scene = sceneManager
        if (scene != null) {
            scene.hud?.refreshHud()
        }
    }

    /**
     * Opens dialog -16 through the base dialog check.
     */
    fun checkIfProductsAreLoaded() {
        checkAndOpenDialog(-16)
    }

    /**
     * Cases by id: -1 with an InfoPanel reports the options view hidden and returns; 1 shows the
     * "Purchase" interstitial; 5 reopens the puzzle screen and then shows "Purchase"; 478921358
     * may show "GingerPuzzles". Any other id returns at once.
     */
    override fun afterSoftViewHidden(softViewId: Int) {
        if (softViewId == -1 && resolveSoftView(softViewId) is InfoPanel) {
            infoViewHidden()
        }

        if (softViewId != 1) {
            if (softViewId != 5) {
                if (softViewId != 478921358) {
                    return
                }

                // The flag was set by checkAndOpenSoftView when the puzzle screen opened.
                if (progressPuzzleViewHelper!!.getShowInterstitialOnClose()) {
                    interstitialAd.show("GingerPuzzles")
                }

                // Every path below returns. The only state change is clearing
                // closePuzzleSoftViewForPurchaseScreen when fewer than 2 puzzles are unlocked and
                // the last one has more than 3 pieces.
                if (progressPuzzleViewHelper!!.numOfAllUnlockedPuzzles() >= 2) {
                    return
                }

                if (progressPuzzleViewHelper!!.getLastUnlockedPuzzlePiecesNumber() <= 3) {
                    return
                }

                if (closePuzzleSoftViewForPurchaseScreen) {
                    closePuzzleSoftViewForPurchaseScreen = false
                    return
                }
                return
            }
            // Reached only for id 5. Reopening the puzzle screen through checkAndOpenSoftView sets
            // the interstitial flag again and switches the scene to "puzzle".
            checkAndOpenSoftView(478921358)
        }

        interstitialAd.show("Purchase")
    }

    /**
     * Id 1 resolves to the buy controller with offerEnabled off.
     */
    fun openPurchaseScreen() {
        checkAndOpenSoftView(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application-wide ready flag is set right after the base activity is created.
        TalkingGingerApplication.isAppReady = true
        sceneHolder = findViewById(R.id.lgScene)

        // The shared surface is drawn as a media overlay and given the -2 pixel format, when the
        // application has one.
        val surfaceView = TalkingGingerApplication.surfaceView
        if (surfaceView != null) {
            surfaceView.holder.setFormat(-2)
            TalkingGingerApplication.surfaceView.setZOrderMediaOverlay(true)
        }

        // A debug text line is added only when popupEnabled is set. PopupState keeps the first
        // activity that registered, and the text view is built on that activity.
        if (TalkingGingerApplication.popupEnabled) {
            val mainView = this.mainView
            if (PopupState.activity == null) {
                PopupState.activity = this
            }
            PopupState.maxLines = 3
            val params: ViewGroup.MarginLayoutParams = RelativeLayout.LayoutParams(-1, -2)
            params.setMargins(0, 260, 0, 0)
            val textView = TextView(PopupState.activity)
            PopupState.textView = textView
            textView.layoutParams = params
            textView.textSize = 14.0f
            textView.setTextColor(-65536)
            textView.typeface = Typeface.DEFAULT_BOLD
            textView.setBackgroundColor(855638016)
            textView.gravity = 19
            // Inserted at childCount - 1, so the view that was last before this insert stays on
            // top of it.
            mainView.addView(textView, mainView.childCount - 1)
        }

        // The order matters: the options, the recorder and the states come first, and the currency
        // helpers follow, because the reward handler needs both the toothpaste manager and the IAP
        // pack manager.
        initGameOptions()
        initRecorder()
        userProgress = UserProgress(this)
        sceneManager = SceneComponents(this)
        mainState = GingerState(this)
        toothbrushState = ToothbrushStateMachine(this)
        cylaViaState = GameScreen(this)
        toothbrushTimerState = ToothbrushTimerState(this)
        // The state becomes current here but is not entered until the end of onCreate.
        stateManager.current = mainState
        // The clip analytics start with empty strings and counts of 1.
        val analytics = AppInfo()
        analytics.name = ""
        analytics.amount = 1L
        analytics.category = ""
        analytics.count = 1L
        rewardedVideoAnalytics = analytics
        val pasteManager = ToothPasteManager(this, EventBus.getInstance())
        toothPasteManager = pasteManager
        val manager = IapPackManager()
        iapPackManager = manager
        val purchaseHelper = ToothPasteRewardHandler(this, pasteManager, manager)
        toothPastePurchaseHelper = purchaseHelper
        // The pack manager is set up before the buy controller takes it, and
        // forwardGameConfigRefresh sets it up again after a config download.
        iapPackManager.setup()
        toothPasteBuyViewHelper =
            ToothPasteBuyController(this, iapPackManager, purchaseHelper)

        val fragmentActivity = activity as FragmentActivity
        // The cache returns the wall for this activity, and the same object is cast to both
        // IxbeNiaListener and IxbeNiaView, so it must implement both.
        val wall = IxbeNiaDefaults.cache.getOrCreate(
            fragmentActivity,
            ActivityComponentFactory(fragmentActivity, 2)
        ) as IxbeNiaListener
        ixbeNia = wall
        val ixbeNiaView = wall as IxbeNiaView
        val sharedIxbeNiaView = IxbeNiaView.instance
        // The shared instance, when one exists, and this wall's reward handler both report back to
        // this activity, so onRewardCollect and the ad callbacks arrive here.
        if (sharedIxbeNiaView != null) {
            sharedIxbeNiaView.callbacks = this
        }
        ixbeNiaView.rewardHandler.callbacks = this

        // The config is loaded before it is read below; a null config or layout means no native ad
        // is preloaded.
        ixbeNiaView.loadConfig()

        // Native ads are only preloaded when a video unit may be filled by one.
        var hasNativeAdSetting: LayoutSetting? = null
        val config = ixbeNiaView.config

        if (config != null) {
            val layout = config.layout
            if (layout != null) {
                // The loop stops at the first VIDEO unit whose priority plans include NATIVE_AD.
                // Example: if the first unit is not VIDEO and the second is a VIDEO unit listing
                // NATIVE_AD, the second one is picked.
                for (item in layout) {
                    val unit = item as LayoutSetting
                    if (unit.unitType != LayoutUnitType.VIDEO) {
                        continue
                    }
                    if (unit.priorityPlans.contains(PriorityPlan.NATIVE_AD)) {
                        hasNativeAdSetting = unit
                        break
                    }
                }
            }
        }
        if (hasNativeAdSetting != null) {
            // Nothing starts if the wall has no callbacks set.
            ixbeNiaView.callbacks?.startLoadingNativeAd()
        }

        // Image memory is released when the navigation closes; the receiver action is built with
        // 11.
        NavigationImageLoader.clearMemoryOnNavigationClosed(
            this,
            ComponentProvider.getComponent(this),
            ReceiverAction(11)
        )
        // The roulette and puzzle helpers are built after the currency helpers they credit
        // through.
        initRouletteViewHelper()
        initPuzzleViewHelper()
        // The main state became current above, before the HUD's helpers existed; entering it now
        // shows the HUD.
        mainState!!.onEnter(null, null)
    }

    /**
     * Ginger's touch areas follow the base image once the first layout has fitted it to the screen.
     */
    override fun calcRatio(width: Int, height: Int) {
        super.calcRatio(width, height)
        sceneManager?.mainSceneController?.placeGestureViews()
    }

    /**
     * The options refresh runs on the calling thread; the reward, wheel and HUD work is posted to
     * the UI thread.
     */
    override fun onGameConfigDownloaded() {
        if (gameOptionsHelper != null) {
            gameOptionsHelper.options.refresh()
        }
        runOnUiThread { forwardGameConfigRefresh() }
    }

    /**
     * Each resume posts event -1 with no data, reapplies the window settings to the decor view and
     * runs the banner task on the banner's activity thread. bannerAd must exist here.
     */
    override fun onResume() {
        super.onResume()
        eventBus.post(-1, null)
        WindowUtils.applyToActivity(this, window.decorView)
        val bannerAd = this.bannerAd!!
        bannerAd.activity.runOnUiThread(BannerRunnable(bannerAd, 0))
    }

    /**
     * Inside a GameScreen state, an open menu dialog defers the exit through the renderer;
     * otherwise action 200 runs at once. The toothbrush timer navigates with 301, and every other
     * state falls to the base handler.
     */
    override fun onBackPress() {
        if (stateManager.current is GameScreen) {
            val menu = sceneManager!!.menuController
            if (menu.activeDialog != null && !menu.activeDialog.controller.closed) {
                // Queued on the renderer instead of leaving the state right away.
                AnimationRenderer.getInstance().pendingCallback = Runnable { forwardBackPressPurchaseBanner() }
            } else {
                stateManager.navigate(200)
            }
            return
        }
        if (stateManager.current is ToothbrushTimerState) {
            stateManager.navigate(301)
            return
        }
        super.onBackPress()
    }

    /**
     * The last hop of the deferred back press; it runs the same action 200 as the immediate
     * branch.
     */
    private fun forwardBackPressStateExit() {
        stateManager.navigate(200)
    }

    /**
     * The offline banner navigates with action 17, but only before brushing has started.
     */
    override fun onOfflineBannerClicked() {
        if (!toothbrushState!!.brushingStarted) {
            stateManager.navigate(17)
        }
    }

    /**
     * A pending share action is replayed only when the panel is showing and storage was granted.
     * Action 1 selects a share target, 2 opens the gallery, and 3 either asks for permission again
     * or starts sharing with no info yet.
     */
    override fun onResult(result: PermissionRequestResult) {
        if (result.permission == Permission.WRITE_EXTERNAL_STORAGE) {
            val panel = recorderMenuView
            val granted = result.permissionState == PermissionStatus.GRANTED
            // Captured before the replay so that the identity check below can tell whether a new
            // action was stored meanwhile.
            val storedAction = panel.pendingAction

            if (panel.active) {
                val pair = panel.pendingAction

                if (pair != null && granted) {
                    // The pair's first element is the action code, and its second element is that
                    // action's data.
                    val action = pair.first as Int
                    when (action) {
                        1 -> {
                            @Suppress("UNCHECKED_CAST")
                            val targetPair = pair.second as Pair<String, ResolveInfo>
                            panel.shareTo(targetPair.first as String, targetPair.second as ResolveInfo)
                        }

                        2 -> panel.saveToGallery()

                        3 -> {
                            panel.shareTask = null

                            // If the panel's activity fails the guard, storage is asked for again
                            // and a fresh Pair(3, null) is stored. Because it is a new object, it
                            // is not identical to storedAction and survives the clearing below.
                            if (!ThreadGuard.isValid(panel.activity)) {
                                panel.mainActivity.getFriendsPermissions().requestStoragePermission()
                                panel.permissionRequested = true
                                panel.pendingAction = Pair(3, null)
                            } else {
                                panel.activePanel = panel.recordAction
                                panel.startSharing(null)
                            }
                        }
                    }
                }
            }
            // This is cleared on every storage result, unless the branch above stored a new action.
            if (panel.pendingAction === storedAction) {
                panel.pendingAction = null
            }
        }

        // A microphone result that came without a dialog shows the promo or privacy banner;
        // mainState must exist by then.
        if (!result.wasDialogShown && result.permission == Permission.MICROPHONE) {
            mainState!!.showPromoOrPrivacyBanner()
        }
    }

    /**
     * Returns 0 before the toothpaste manager is built.
     */
    override fun getCurrentUserCurrencyAmount(): Int {
        val manager = toothPasteManager
        return if (manager != null) manager.state.number else 0
    }

    /**
     * Each link of the chain, scene, HUD or promo view, may be missing, and then nothing changes.
     * When all exist, the promo view's visibility is set to 8.
     */
    override fun onTalbeVioUnavailable() {
        val scene = sceneManager
        if (scene != null) {
            val hud = scene.hud
            if (hud != null) {
                val friendsPromoView = hud.friendsPromoView
                if (friendsPromoView != null) {
                    hud.mainActivity.getFriendsPromoNews().currentNews.get()
                    friendsPromoView.visibility = 8
                }
            }
        }
    }

    /** News is available: the HUD's news button shows. */
    override fun onTalbeVioAvailable() {
        sceneManager?.hud?.friendsPromoView?.visibility = 0
    }

    override fun createGameOptionsHelper(): InfoPanel = ToothBrushGameOptionsHelper(this, bannerLocation)

    /**
     * After the compliance step, the privacy banner is refreshed and the ad banner is shown.
     */
    override fun onComplianceCollectionCompleted() {
        privacyPolicyBanner.refresh()
        bannerAd!!.showBanner()
    }

    override fun initializeDialogManager(): PromoDialogManager = DialogResultHandler(this)

    fun getPuzzleViewHelper(): ProgressPuzzleViewHelper? = progressPuzzleViewHelper

    fun getSceneManager(): SceneComponents? = sceneManager

    fun getToothPasteManager(): ToothPasteManager? = toothPasteManager

    /**
     * The application's debug flag; the progress goals count faster while it is set.
     */
    fun isInDebugMode(): Boolean = TalkingGingerApplication.debugMode

    /**
     * The game wall's availability as onIxbeNiaAvailable last stored it.
     */
    fun isIxbeNiaAvailable(): Boolean = isIxbeNiaAvailable

    /**
     * The gallery is available once the game config has given its address (videoLists) and the
     * navigation graph reaches its destination.
     */
    fun isVideoGalleryAvailable(): Boolean {
        val url = videoGalleryUrl() ?: return false
        // The navigation must be attached before reachability is asked, and a missing address
        // returns false before either check.
        return findNavigation(this).attached &&
            videoGallery.isDestinationReachable(Destination.VideoGalleryDestination(url), this)
    }

    /**
     * The HUD gallery button's action: opens the gallery at its address and keeps the badge's
     * timestamp as shown, so the next config load clears the badge.
     */
    fun openVideoGallery() {
        val url = videoGalleryUrl() ?: return
        videoGallery.open(url)
        GameConfigLoader.prefs.edit().putString("videoGalleryBadgeShownTimestamp",
            GameConfigLoader.prefs.getString("videoGalleryBadgeTimestamp", "")).apply()
    }

    /** The gallery's address, as the game config's videoLists gave it; null before that. */
    private fun videoGalleryUrl(): String? =
        runCatching { openFileInput("videoLists").bufferedReader().use { it.readText() } }.getOrNull()?.trim()?.ifEmpty { null }

    /** The video gallery opens through the activity's navigation, at the given address. */
    private val videoGallery = object : VideoGallery {
        // The tag is not used. The callback receives the id right after navigation is requested.
        override fun open(id: String, tag: String?, callback: (String) -> Unit) {
            ComponentProvider.getComponent(this@Main).navigate(Destination.VideoGalleryDestination(id), null)
            callback(id)
        }
    }

    /**
     * Restarts the talking engine when the toilet game is left from its disabled screen: the
     * renderer stops any listener thread and starts a new one.
     */
    fun startEngine() {
        AnimationRenderer.getInstance().startListenerThread()
    }

    /**
     * When the pack manager is missing, both the prices and the formatted price stay unset.
     */
    override fun productsLoaded(purchaseList: List<ProductDetails>) {
        if (iapPackManager != null) {
            iapPackManager.setPrices(purchaseList)
            setFormattedPrice(purchaseList)
        }
    }

    /**
     * The handler gets autoPlay off, the store name and product id from string resources, the game
     * and banner views by id, and audio settings of 1.0.
     */
    override fun initNewSettings(listener: FriendsBaseActivity): VideoPlayerHolder {
        val handler = BaseDialogHandler()
        handler.autoPlay = false
        handler.game = listener
        handler.storeName = listener.getString(R.string.buy_italystore)
        handler.productId = listener.getString(R.string.fm_web_promotions_product_id)
        handler.surfaceView = findViewById(R.id.baseGameView)
        handler.bannerView = findViewById(R.id.bannerView)
        handler.playerControls = AudioSettings(1.0f)
        return handler
    }

    /**
     * pendingCount guards the native setup, so the library, the video data and the index load once
     * per process; the counter is raised before loading starts.
     */
    override fun loadGame() {
        val handler = SoundRegistry.logger
        val renderer = AnimationRenderer.getInstance()
        val pendingCount = AnimationRenderer.pendingCount

        if (pendingCount <= 0) {
            AnimationRenderer.pendingCount = pendingCount + 1
            // The native library must be loaded before any JEngineJNI call below.
            System.loadLibrary("engine001")
            var inputStream = TalkingGingerApplication.instance.resources.openRawResource(R.raw.video_vp8_data)

            // Streams the data to the engine in chunks of at most 1 MB.
            try {
                val buffer = ByteArray(1048576)
                while (true) {
                    val bytesRead = inputStream.read(buffer)
                    when {
                        bytesRead == -1 -> break
                        // A full read passes the buffer itself, and a short read is copied into an
                        // array of exact size. Example: a 2.5 MB resource read in full blocks
                        // gives two 1 MB calls and then one copied 0.5 MB chunk.
                        bytesRead >= 1048576 || bytesRead <= 0 ->
                            JEngineJNI.setVP8Data(buffer)
                        else -> {
                            val chunk = ByteArray(bytesRead)
                            System.arraycopy(buffer, 0, chunk, 0, bytesRead)
                            JEngineJNI.setVP8Data(chunk)
                        }
                    }
                }
            } catch (e: IOException) {
                // An IO error ends the streaming; the finally block still closes the stream, and
                // setup goes on with the data sent so far.
                e.toString()
            } finally {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.toString()
                }
            }

            var reader = BufferedReader(
                InputStreamReader(TalkingGingerApplication.instance.resources.openRawResource(R.raw.video_vp8_index))
            )

            // Each index line has the form "name:number"; an empty line counts as ("", 0).
            try {
                while (true) {
                    val line = reader.readLine() ?: break
                    val parts = if (line.isEmpty()) arrayOf("", "0") else line.split(":").toTypedArray()
                    // Example: "intro:12" calls updateIndex("intro", 12). A line with no colon or
                    // with two colons throws here, which ends the index read through the catch
                    // below.
                    if (parts.size != 2) throw IOException("Index parse error.")
                    JEngineJNI.updateIndex(parts[0], parts[1].toInt())
                }
            } catch (e: IOException) {
                e.toString()
            } finally {
                try {
                    reader.close()
                } catch (e: IOException) {
                    e.toString()
                }
            }

            // The decoder starts only after the data and index are in. The image size is read
            // after it starts, because the pixel buffer depends on it.
            JEngineJNI.initDecoder()
            AnimationRenderer.bitmapWidth = JEngineJNI.getImageWidth()
            AnimationRenderer.bitmapHeight = JEngineJNI.getImageHeight()
            // Two bytes per pixel: a 480 by 320 image needs 307200 bytes. The buffer is direct, so
            // native code can address it.
            AnimationRenderer.sharedBuffer = ByteBuffer.allocateDirect(
                AnimationRenderer.bitmapWidth * AnimationRenderer.bitmapHeight * 2
            )
            JEngineJNI.setPixelBuffer(AnimationRenderer.sharedBuffer)
            JEngineJNI.setPixelBufferSize(
                AnimationRenderer.bitmapWidth * AnimationRenderer.bitmapHeight * 2
            )
            TalkingGingerApplication.instance.setupHeightOverrides()
        }
        // Set on every call, including when the engine was already loaded.
        volumeControlStream = 3
    }

    /**
     * The scene's top margin is the banner height plus the top inset. Example: a banner of 150 and
     * an inset of 60 give a margin of 210. insets must not be null once the scene holder is found.
     */
    override fun handleDisplayObstructions(insets: SafeArea?) {
        val height = if (bannerAd != null) {
            if (bannerAd!!.bannerView == null) {
                // The banner view is looked up in adContainer only on the first call that needs
                // it.
                bannerAd!!.bannerView = findViewById<RelativeLayout>(R.id.adContainer)
            }
            bannerAd!!.getBannerHeight()
        } else {
            0
        }

        if (sceneHolder == null) {
            sceneHolder = findViewById<LinearLayout>(R.id.lgScene)
        }

        if (sceneHolder != null) {
            // New parameters are copied from the old ones, so only the top margin changes.
            val params = RelativeLayout.LayoutParams(sceneHolder!!.layoutParams)
            params.topMargin = height + insets!!.top
            sceneHolder!!.layoutParams = params
        }
    }

    /**
     * The flag is stored for isIxbeNiaAvailable even before the HUD exists; the HUD button updates
     * only when it does exist.
     */
    override fun onIxbeNiaAvailable(available: Boolean) {
        isIxbeNiaAvailable = available
        val scene = sceneManager
        if (scene != null) {
            val hud = scene.hud
            if (hud != null) {
                hud.setIxbeNiaVisible(available)
            }
        }
    }

    /**
     * Mini game clicks are not handled here.
     */
    override fun onMiniGameClick(miniGameId: String?): Boolean {
        return false
    }

    /**
     * The HUD's game wall button: the wall opens over the game, and the navigation to it is under
     * way until it closes.
     */
    fun onIxbeNiaShowRequest() {
        val wall = ixbeNia as? IxbeNiaView ?: return
        // The in-progress flag is set only when the wall reports that it was shown.
        if (wall.show(findViewById(android.R.id.content))) {
            friendsNavigation.inProgress.set(true)
        }
    }

    /**
     * Closing the wall hides the ad banner and returns false.
     */
    override fun onIxbeNiaWillClose(): Boolean {
        hideIxbeNiaAdBanner()
        return false
    }

    /**
     * The navigation in-progress flag is cleared and the wall's native ad closed before the
     * interstitial is requested.
     */
    override fun onIxbeNiaClose() {
        friendsNavigation.inProgress.set(false)
        closeNativeAd()
        interstitialAd.show("IxbeNia")
    }

    override fun onRewardActive(isActive: Boolean) {
    }

    /**
     * A completed game wall offer's reward: its amount of toothpaste, without a bubble (the wall
     * shows its own reward dialog).
     */
    override fun onRewardCollect(rewardInfo: JSONObject?) {
        // optInt yields 0 when the key is missing, and a null info also gives 0. Example:
        // {"amount":25} credits 25, and a 0 amount is still passed to the handler.
        val amount = rewardInfo?.optInt("amount") ?: 0
        toothPastePurchaseHelper!!.handleOfferReward(ToothPasteOfferReward("ixbenia", amount, false), false)
    }

    override fun showIxbeNiaAdBanner(bannerContainer: ViewGroup?) {
        showIxbeNiaBanner(bannerContainer)
    }

    override fun hideIxbeNiaAdBanner() {
        bannerAd!!.hideBanner()
    }

    /**
     * The shop is open only when no unlock flag is set, a balance state exists and the pack
     * manager is ready; toothPasteManager must already exist.
     */
    fun isIapShopAvailable(): Boolean {
        return !isFullVersion(false) && toothPasteManager!!.state != null && iapPackManager.isReady()
    }

    /**
     * Either stored flag makes the game full; passing true also counts any purchase. Example: with
     * both flags false and hasPurchased false, the result is false whatever the user bought.
     */
    override fun isFullVersion(hasPurchased: Boolean): Boolean {
        val preferenceManager = unlimitedPurchasePreferenceManager
        return preferenceManager.unlimited
                || preferenceManager.allPuzzles
                || (hasPurchased && hasUserMadePurchase())
    }

    override fun checkAndOpenSoftView(dialogId: Int): DialogController? {
        // The interstitial flag and the "puzzle" scene state are set before the base opens the
        // view, even if the base then does not open it.
        if (dialogId == 478921358) {
            progressPuzzleViewHelper!!.setShowInterstitialOnClose(true)
            scene.changeState("puzzle")
        }
        return super.checkAndOpenSoftView(dialogId)
    }

    /**
     * Ids 1 and 5 return the same controller. offerEnabled is rewritten on every resolve, so it
     * always matches the id last resolved.
     */
    override fun resolveSoftView(dialogId: Int): DialogController? {
        return when (dialogId) {
            478921358 -> progressPuzzleViewHelper
            1 -> {
                toothPasteBuyViewHelper!!.offerEnabled = false
                toothPasteBuyViewHelper
            }
            5 -> {
                toothPasteBuyViewHelper!!.offerEnabled = true
                toothPasteBuyViewHelper
            }
            // 95732 opens the wheel, and -1 opens the game options helper.
            95732 -> rouletteViewHelper
            -1 -> gameOptionsHelper
            else -> super.resolveSoftView(dialogId)
        }
    }

    /**
     * Returns no interstitial listener.
     */
    override fun getInterstitialAdListener(): InterstitialAdListener? = null

    /**
     * Each call returns a new MainHolder.
     */
    override fun getNativeAdListener(): NativeAdListener? = MainHolder(this)

    override fun isNativeAdValid(): Boolean = nativeAd.valid

    /**
     * keywords must not be null. The position "o7_ad_pos_aftertoilet" matches even when it is not
     * in the set; any other position must be listed.
     */
    fun positionInKeywords(position: String?, keywords: Set<String?>?): Boolean {
        keywords.toString()
        if (keywords!!.contains(position)) return true
        return "o7_ad_pos_aftertoilet" == position
    }

    fun offersPointsDivisor(): Int = 10000

    fun getIapCurrencyName(): String = "toothpaste"

    /**
     * One product per non-free pack, in the enum's declaration order.
     */
    override fun obtainIAPs(): List<Product?> {
        val products = ArrayList<Product?>()
        for (pack in ToothPastePack.values()) {
            if (!pack.isFree) {
                products.add(InfinityPurchaseFactory.create(pack.id))
            }
        }
        return products
    }

    /**
     * Two NativeAdCallback objects for the same ad, built with 0 and with 1, are handed to the
     * loader.
     */
    override fun startLoadingNativeAd() {
        val nativeAd = nativeAd
        val onLoaded = NativeAdCallback(nativeAd, 0)
        val onFailed = NativeAdCallback(nativeAd, 1)
        (nativeAd.loader as ActivityLoader).load(onLoaded, onFailed)
    }

    /**
     * An invalid ad returns false and nothing changes. A valid ad switches the scene to "nativeAd"
     * and launches the show on the loader's scope and dispatcher, so true means the show was
     * started, not that it has finished.
     */
    override fun showNativeAdInViews(nativeAdViews: Map<Any?, Any?>, pendingClicks: Map<Any?, Any?>): Boolean {
        val nativeAd = nativeAd
        if (nativeAd.valid) {
            nativeAd.activity.scene.changeState("nativeAd")
            val onShown = InterstitialAction(nativeAd, 2)
            val onClick = HeartbeatCallback(12)
            val onClose = HeartbeatCallback(13)
            val loader = nativeAd.loader as ActivityLoader
            val callbacks = MultiRoleHelper(onShown, 26, onClick, onClose)

            @Suppress("UNCHECKED_CAST")
            val showAction = NativeShowAction(loader, callbacks, nativeAdViews, null) as suspend CoroutineScope.() -> Unit
            loader.scope.launch(loader.dispatcher, block = showAction)
            return true
        } else {
            return false
        }
    }

    /**
     * Only the loader's current ad is closed; with none, nothing happens.
     */
    fun closeNativeAd() {
        val currentAd = (nativeAd.loader as ActivityLoader).currentAd
        if (currentAd != null) {
            currentAd.closeNative()
        }
    }

    /**
     * A full version never loads the rewarded ad.
     */
    fun loadRewardedAd() {
        if (isFullVersion(false)) return
        rewardedAd.load()
    }

    /**
     * On: cut factor 0.9, 30 listen frames, threshold 0.6. Off: cut factor 0.5, 5 frames,
     * threshold 0.1. The static defaults are always written, and a running listener thread's
     * processor is updated too, so the change takes effect without restarting the thread.
     */
    override fun setListenLonger(enabled: Boolean) {
        if (enabled) {
            setFramesToCutAdjustFactor(0.9)
        } else {
            setFramesToCutAdjustFactor(0.5)
        }

        val renderer = AnimationRenderer.getInstance()
        if (enabled) {
            val listener = AnimationRenderer.getInstance().listenerThread
            if (listener == null) {
                AudioProcessThread.listenFrames = 30
            } else {
                AudioProcessThread.listenFrames = 30
                listener.processor.listenFrames = 30
            }
            val thread = AnimationRenderer.getInstance().listenerThread
            if (thread == null) {
                AudioProcessThread.listenThreshold = 0.6
            } else {
                AudioProcessThread.listenThreshold = 0.6
                thread.processor.listenThreshold = 0.6
            }
        } else {
            val listener = AnimationRenderer.getInstance().listenerThread
            if (listener == null) {
                AudioProcessThread.listenFrames = 5
            } else {
                AudioProcessThread.listenFrames = 5
                listener.processor.listenFrames = 5
            }
            val thread = AnimationRenderer.getInstance().listenerThread
            if (thread == null) {
                AudioProcessThread.listenThreshold = 0.1
            } else {
                AudioProcessThread.listenThreshold = 0.1
                thread.processor.listenThreshold = 0.1
            }
        }
    }

    /**
     * Runs on the UI thread. The reward work needs both the pack manager and the reward handler;
     * the wheel and HUD steps below run either way.
     */
    private fun forwardGameConfigRefresh() {
        if (iapPackManager != null && toothPastePurchaseHelper != null) {
            iapPackManager.setup()
            // A rewarded clip watched to its end earns the toothpaste of the config's clip pack.
            rewardedVideoRewardAmount = toothPastePurchaseHelper!!.getAmount(ToothPastePack.CLIP) ?: 0

            // The first-install pack is granted once per loaded flag, because the flag is cleared
            // right after.
            if (GameConfigLoader.loaded) {
                val firstInstallPack = ToothPastePack.FIRST_INSTALL
                toothPastePurchaseHelper!!.handlePackReward(ToothPastePackReward(firstInstallPack))
                GameConfigLoader.loaded = false
            }

            // Pending rewards are replayed in order, and a reward for which the handler returns
            // false is removed. Example: [pack A gives true, offer B gives false] leaves [A]. An
            // entry of any other type throws IllegalArgumentException.
            val pendingRewards = toothPastePurchaseHelper!!.pendingRewards
            if (pendingRewards != null && !pendingRewards.isEmpty()) {
                val iterator = toothPastePurchaseHelper!!.pendingRewards.iterator()

                while (iterator.hasNext()) {
                    val reward = iterator.next()

                    val handled = if (reward is ToothPastePackReward) {
                        toothPastePurchaseHelper!!.handlePackReward(reward)
                    } else {
                        if (reward !is ToothPasteOfferReward) {
                            throw IllegalArgumentException("Unkown object $reward")
                        }
                        toothPastePurchaseHelper!!.handleOfferReward(reward, false)
                    }

                    if (!handled) {
                        iterator.remove()
                    }
                }
            }

            // After the replay, the handler is marked as run and shows the bubble for its pending
            // amount.
            toothPastePurchaseHelper!!.apply {
                firstRun = true
                showRewardBubble(pendingAmount, bubbleShown, false)
            }
        }

        // A fresh config can bring the wheel's slices, so the grid is reloaded and the wheel may
        // open now.
        if (rouletteViewHelper != null) {
            rouletteViewHelper!!.updateGridData(getSharedPreferences("prefs_wheel", Context.MODE_PRIVATE))
            openWheelIfDue()
        }

        // The HUD is refreshed last, after the balance and the unlock state have been updated.
        val scene = sceneManager
        if (scene != null) {
            val hud = scene.hud
            if (hud != null) {
                hud.refreshHud()
            }
        }
    }

    /**
     * This is the second hop. It replaces the renderer's pendingCallback again, so action 200 fires
     * only once the renderer has taken a pending action twice.
     */
    private fun forwardBackPressPurchaseBanner() {
        AnimationRenderer.getInstance().pendingCallback = Runnable { forwardBackPressStateExit() }
    }
}
