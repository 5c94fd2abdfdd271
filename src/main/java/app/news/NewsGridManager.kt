/*
 * Coordinates three promo pipelines for the activity: manual news, auto news and interstitial.
 * initialize() builds each as a loader with its settings, button strategy, event handler and
 * callback, and all three share one PromoState store, one TaggedHolder cache and one
 * MultiTypeHandler. Calls that arrive before initialize() finishes, such as session resumes and
 * config loads, are flagged and replayed at its end. show() puts a loader's screen into one shared
 * dialog and marks that pipeline's NewsScreenController active, while close(), handleBack() and
 * onPause() take it down again. onButtonReady() picks the manual news button image, reports it
 * through the StateCallback and records its impression once per button id.
 */
package app.news

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import mediation.AdapterProxy
import app.buildinfo.AppLifecycleTracker
import media.cache.CachePool
import callbacks.StateCallback
import com.ixtenix.felis.core.session.Session
import com.ixtenix.talkingfriends.FriendsBaseActivity
import app.ui2.LanviTecView
import felis.di.ServiceLocator
import app.dispatch3.MultiTypeHandler
import app.holder2.TaggedHolder
import app.ads.interstitial.AdSelectorLoader
import app.ads.interstitial.InterstitialAdHandler
import talbevio.ButtonHandler
import talbevio.TalbeVioManager
import talbevio.TalbeVioType
import talbevio.NewsData
import talbevio.NewsDataParser
import talbevio.NewsContext
import talbevio.PlacementPolicy
import talbevio.ShowPolicy
import promo.auto.AdHandlerProvider
import promo.auto.AutoNewsPromo
import promo.auto.AutoPromoKind
import promo.auto.ButtonAdStrategy
import promo.auto.PromoEventHandler
import app.http.ProxyAdapter
import session.LifecycleListener
import session.SessionManager
import app.coroutines.addSynchronized
import app.task.TaskRunnable
import util.BackgroundExecutor
import app.prefs.PreferencesHelper
import app.time.SessionTracker
import app.promo.ui.PromoViewModel

/**
 * Registered as a session listener at construction, so session callbacks can arrive before
 * initialize(). Every pipeline field stays null until initialize() runs, which is why the entry
 * points check ready first.
 */
class NewsGridManager(@JvmField val activity: FriendsBaseActivity) : LifecycleListener {

    /**
     * The one store shared by all three pipelines. initialize() gives it the application context,
     * the preferences and the enabled flag, and it is the payload run by TaskRunnable kind 2.
     */
    @JvmField var promoState: PromoState? = null

    @JvmField var lanviTecView: LanviTecView? = null
    @JvmField var promoView: View? = null
    /**
     * The single dialog that every promo screen is added to; showDialog() creates it and close()
     * dismisses and clears it.
     */
    @JvmField var dialog: VivoVideoLoadContinuation? = null
    /**
     * Receives the button result through onCallResponse and each close through onCallFailure;
     * every call site tolerates null.
     */
    @JvmField var stateManager: StateCallback? = null
    @JvmField var gridVisible = false
    /**
     * Passed to start() of all three loaders in initialize().
     */
    @JvmField val multiTypeHandler = MultiTypeHandler(this, 1)
    @JvmField var autoNewsPromo: AutoNewsPromo? = null
    @JvmField var adHandlerProvider: AdHandlerProvider? = null
    @JvmField var buttonStrategy: ButtonAdStrategy? = null
    @JvmField var promoEventHandler: PromoEventHandler? = null
    @JvmField var autoPromoKind: AutoPromoKind? = null
    @JvmField var talbeVioManager: TalbeVioManager? = null
    @JvmField var newsDataParser: NewsDataParser? = null
    @JvmField var buttonStrategy2: ButtonAdStrategy? = null
    @JvmField var promoEventHandler2: PromoEventHandler? = null
    @JvmField var talbeVioType: TalbeVioType? = null
    /**
     * The button chosen by the last onButtonReady call, or null when none qualified.
     */
    @JvmField var buttonHandler: ButtonHandler? = null
    @JvmField var adSelectorLoader: AdSelectorLoader? = null
    @JvmField var adHandlerProvider2: AdHandlerProvider? = null
    @JvmField var buttonStrategy1: ButtonAdStrategy? = null
    @JvmField var promoEventHandler1: PromoEventHandler? = null
    @JvmField var interstitialAdHandler: InterstitialAdHandler? = null
    @JvmField var cachePool: CachePool? = null
    /**
     * Cache shared by the three loaders; its slotB is set to cachePool.
     */
    @JvmField var taggedHolder: TaggedHolder? = null
    /**
     * One controller per pipeline, made with index 0 for manual news, 1 for auto news and 2 for
     * interstitial; handleBack() checks them in that order.
     */
    @JvmField var newsController: NewsScreenController? = null
    @JvmField var autoController: NewsScreenController? = null
    @JvmField var interstitialController: NewsScreenController? = null

    // The loaders and UI callback that PromoCreativeLoader.updateStatus reads through the handler's
    // payload; no file sets them.
    @JvmField var promoLoader: PromoCreativeLoader? = null
    @JvmField var placementLoader: PromoCreativeLoader? = null
    @JvmField var uiCallback: PromoViewModel? = null

    @JvmField var pendingRefresh = false
    /**
     * Set only near the end of initialize(). Until then show(), handleBack() and the deferred
     * flags below treat the manager as not ready.
     */
    @JvmField var ready = false
    @JvmField var paused = false
    /**
     * Set when onSessionResume came before initialize(); initialize() clears it and replays the
     * resume.
     */
    @JvmField var pendingResume = false
    /**
     * Set when loadConfig() came before initialize(); initialize() consumes it.
     */
    @JvmField var pendingDispatch = false

    /**
     * A released manager is not rendered again (app.task.TaskRunnable kind 4); no file releases
     * it or sets the state waiting to be rendered.
     */
    @JvmField var isReleased = false
    @JvmField var pendingState: Any? = null

    /**
     * Registering here rather than in initialize() is why onSessionResume must cope with a manager
     * that is not yet ready.
     */
    init {
        (ServiceLocator.getTimeProvider() as SessionManager).listeners.addSynchronized(this)
    }

    override fun onSessionResume() {
        // Does nothing while a session is running.
        if ((ServiceLocator.getTimeProvider() as SessionManager).isInSession) return

        // Once ready, an auto news entry left pending is selected again; before that, the resume
        // is only remembered.
        if (ready) {
            val auto = autoNewsPromo
            if (auto != null) {
                val entry = auto.pendingEntry
                if (entry != null) {
                    auto.selectEntry(entry)
                }
            }
        } else {
            pendingResume = true
        }
    }

    /**
     * Must run once before any show or back handling. It builds and cross-links the pipelines,
     * checks the app version, starts the loaders, and only then sets ready and replays the
     * deferred calls.
     */
    fun initialize(sm: StateCallback?) {
        stateManager = sm

        promoState = PromoState()

        autoNewsPromo = AutoNewsPromo().apply {
            cappingEnabled = true
        }
        adHandlerProvider = AdHandlerProvider(0)
        buttonStrategy = ButtonAdStrategy(0)
        promoEventHandler = PromoEventHandler(0)
        autoPromoKind = AutoPromoKind()

        talbeVioManager = TalbeVioManager()
        newsDataParser = NewsDataParser().apply {
            defaultShowPolicy = ShowPolicy.ROLL_RIGHT
            displayMode = RewardedAdapter.ALL_ON_OPEN
        }
        buttonStrategy2 = ButtonAdStrategy(2)
        promoEventHandler2 = PromoEventHandler(2)
        talbeVioType = TalbeVioType()

        adSelectorLoader = AdSelectorLoader()
        adHandlerProvider2 = AdHandlerProvider(1)
        buttonStrategy1 = ButtonAdStrategy(1)
        promoEventHandler1 = PromoEventHandler(1)
        interstitialAdHandler = InterstitialAdHandler()
        cachePool = CachePool(0)
        taggedHolder = TaggedHolder(5)

        // The context must be on the store before the preferences lookup below reads it.
        promoState!!.context = activity.applicationContext

        // Auto news wiring
        autoNewsPromo!!.placement = promoState
        autoNewsPromo!!.settings = adHandlerProvider
        autoNewsPromo!!.callback = autoPromoKind
        autoNewsPromo!!.cache = taggedHolder
        autoNewsPromo!!.context = activity.applicationContext

        adHandlerProvider!!.helper = buttonStrategy

        promoEventHandler!!.manager = autoNewsPromo
        promoEventHandler!!.promoType = autoPromoKind
        autoPromoKind!!.store = promoState

        // Manual news wiring
        talbeVioManager!!.placement = promoState
        // The manual pipeline takes the NewsDataParser as its settings, with the roll-right show
        // policy and the display mode set above.
        talbeVioManager!!.settings = newsDataParser
        talbeVioManager!!.callback = talbeVioType
        talbeVioManager!!.cache = taggedHolder
        talbeVioManager!!.context = activity.applicationContext

        newsDataParser!!.helper = buttonStrategy2

        promoEventHandler2!!.manager = talbeVioManager
        promoEventHandler2!!.promoType = talbeVioType
        talbeVioType!!.store = promoState

        // Interstitial wiring
        adSelectorLoader!!.placement = promoState
        adSelectorLoader!!.settings = adHandlerProvider2
        adSelectorLoader!!.callback = interstitialAdHandler
        adSelectorLoader!!.cache = taggedHolder
        // The interstitial's AdHandlerProvider serves both as its settings and as its ad selector
        // factory.
        adSelectorLoader!!.adSelectorFactory = adHandlerProvider2
        adSelectorLoader!!.context = activity.applicationContext
        adHandlerProvider2!!.helper = buttonStrategy1
        promoEventHandler1!!.manager = adSelectorLoader
        promoEventHandler1!!.promoType = interstitialAdHandler
        interstitialAdHandler!!.store = promoState
        // The shared cache's second slot is backed by the CachePool.
        taggedHolder!!.slotB = cachePool

        newsController = NewsScreenController(this, activity, 0)
        autoController = NewsScreenController(this, activity, 1)
        interstitialController = NewsScreenController(this, activity, 2)

        val state = promoState!!
        val prefs = PreferencesHelper.getPreferences(state.context)
        state.prefs = prefs
        // -1 means no version was ever stored.
        val lastVersion = prefs.getInt("NewsGridDataProxy.App.LastVersion", -1)
        val appStartupVersion = (ServiceLocator.getComplianceState() as AppLifecycleTracker).getVersionCode().toInt()

        var showPromo = false
        // Example: a stored 29 with a current 30 clears the grid time, stores 30 and turns the
        // promo on. A stored -1 also clears and stores, but leaves the promo off. A stored 30
        // changes nothing and leaves it off.
        if (lastVersion < appStartupVersion) {
            // Reset the grid timestamp after an app update
            val editor = prefs.edit()
            editor.remove("NewsGridDataProxy.Grid.LastTime")
            editor.putInt("NewsGridDataProxy.App.LastVersion", appStartupVersion)
            editor.apply()

            // Show promo if there was a previous version
            showPromo = (lastVersion != -1)
        }

        // Written on every start, so without an upgrade from a stored version the flag is false.
        state.enabled = showPromo

        // Loaders start only after all wiring is set, since each has its placement, settings,
        // callback and cache assigned above.
        autoNewsPromo!!.start(multiTypeHandler)
        talbeVioManager!!.start(multiTypeHandler)
        adSelectorLoader!!.start(multiTypeHandler)

        ready = true

        // Replayed after ready is true, so the resume now takes the ready branch.
        if (pendingResume) {
            pendingResume = false
            onSessionResume()
        }

        // Replays a loadConfig() made before initialization, running the store on the secondary
        // executor.
        if (pendingDispatch) {
            if (ready) {
                pendingDispatch = false
                val handler = promoState
                BackgroundExecutor.secondaryExecutor.execute(TaskRunnable(handler!!, 2))
            } else {
                pendingDispatch = true
            }
        }

        if (pendingRefresh) {
            pendingRefresh = false
            if (!ready) pendingRefresh = true
        }

        // Registered last, once the manager is fully set up.
        ProxyAdapter.defaultLoader = this
    }

    /** Asks for the promo config now, or once initialize() has run. */
    fun loadConfig() {
        if (ready) {
            BackgroundExecutor.secondaryExecutor.execute(TaskRunnable(promoState!!, 2))
        } else {
            pendingDispatch = true
        }
    }

    /**
     * Opens the promo screen of [loader] in the promo dialog, with its event handler, once the
     * loader is ready and no other news shows; the controller is then active and the open reported.
     */
    fun show(loader: PromoCreativeLoader, handler: PromoEventHandler, controller: NewsScreenController): Boolean {
        val news = activity.friendsPromoNews
        // Refuses when the manager or loader isn't ready, when the activity's promo news is
        // already showing, or when the dialog can't be shown. The dialog must exist before
        // showLanviTec adds the view to its window.
        if (!ready || !loader.ready || news.showing.get() || !showDialog()) return false
        // If the view can't be added, close() undoes the dialog and reports the closed loader
        // through the StateCallback.
        if (!showLanviTec(loader, handler)) {
            close(loader)
            return false
        }
        controller.active = true
        // Sets the shared showing flag, so a second show() is refused until the flag is cleared.
        news.showing.set(true)
        news.lastShownTime = System.currentTimeMillis()
        handler.reportOpen(loader.activeRequest)
        return true
    }

    /** The news button's screen: the manual news' cards, from the next one in rotation. */
    fun showNews(): Boolean = ready && show(talbeVioManager!!, promoEventHandler2!!, newsController!!)

    /** The auto news opens by itself once ready; the showing counts for its capping. */
    fun showAutoNews(): Boolean {
        // Null before initialize(), so false is returned then.
        val auto = autoNewsPromo ?: return false
        if (!show(auto, promoEventHandler!!, autoController!!)) return false
        auto.markShown()
        return true
    }

    /**
     * If the shown view's handler has a pending event, the view is closed. Otherwise an entry
     * already shown reports its close through its controller with false.
     */
    fun onPause() {
        paused = true
        val promoView = lanviTecView ?: return
        val handler = promoView.promoEventHandler ?: return

        if (handler.hasPending) {
            promoView.close()
        } else {
            val entry = promoView.entry
            if (entry != null && (entry.d as PromoData).shown) {
                val controller = promoView.controller
                controller.reportClose(false)
            }
        }
    }

    /** Renders [state] (app.task.TaskRunnable kind 4). No file shows how it is rendered. */
    fun render(state: Any?) {
    }

    fun handleBack(): Boolean {
        // Consumes back only for the first active controller and hides it; returns false when none
        // is active, leaving back to the caller.
        if (!ready) return false

        val newsCtrl = newsController

        if (newsCtrl != null && newsCtrl.active) {
            if (newsCtrl.active) {
                newsCtrl.hide()
            }
            return true
        }

        val autoCtrl = autoController
        if (autoCtrl != null && autoCtrl.active) {
            if (autoCtrl.active) {
                autoCtrl.hide()
            }
            return true
        }

        val interstitialCtrl = interstitialController
        if (interstitialCtrl != null && interstitialCtrl.active) {
            if (interstitialCtrl.active) {
                interstitialCtrl.hide()
            }
            return true
        }

        return false
    }

    fun onButtonReady(button: Any?, fallback: Boolean) {
        // Needs the manual pipeline, so before initialize() it does nothing.
        val handler = promoEventHandler2 ?: return

        // A null button without fallback clears the choice and reports null at once. close()
        // passes fallback true, so the active request is checked again.
        if (button == null && !fallback) {
            buttonHandler = null
            (stateManager as StateCallback?)?.onCallResponse(null)
            return
        }

        val promoEntry = handler.manager.activeRequest

        val data = promoEntry?.d as NewsData?
        if (data != null) {
            val policies = data.placementPolicies
            // A policy list that lacks DEFAULT blocks the button; a null list, or one containing
            // DEFAULT, lets it through.
            if (policies != null && !policies.contains(PlacementPolicy.DEFAULT)) {
                (stateManager as StateCallback?)?.onCallResponse(null)
                return
            }
        }

        val promoButton: ButtonHandler?
        promoButton = if (promoEntry != null) {
            val found = handler.findAdEntry(promoEntry)
            // Example: openCount 0 with an enabled button keeps it, while openCount 0 with a
            // disabled or missing button gives null. openCount 2 keeps whatever findAdEntry
            // returned, even a disabled button.
            if ((promoEntry as NewsContext).openCount <= 0 && (found == null || !found.state.enabled)) null else found
        } else {
            null
        }

        buttonHandler = promoButton

        if (promoButton == null) {
            (stateManager as StateCallback?)?.onCallResponse(null)
            return
        }

        val image = promoButton.state
        // Stays "default" when the button has no image file path.
        var btnRef = "default"
        if (image != null && image.getFile().filePath != null) {
            btnRef = promoButton.state.getFile().filePath
            // Fall back to the default button when the image can't be decoded
            try {
                // If reading or decoding throws, the exception is dropped and the file path is
                // still reported.
                val bytes = promoButton.state.bytes
                val decodeOptions = BitmapFactory.Options()
                decodeOptions.run {
                    inPurgeable = true
                    inInputShareable = true
                    inPreferredConfig = Bitmap.Config.RGB_565
                    inDither = true
                    inScaled = false
                }
                // The decode only tests the bytes and the bitmap is not kept. A null result
                // removes the button from the entry and reports "default" instead.
                if (BitmapFactory.decodeByteArray(bytes, 0, bytes.size, decodeOptions) == null) {
                    handler.removeButton(promoEntry, promoButton)
                    (stateManager as StateCallback?)?.onCallResponse("default")
                    return
                }
            } catch (e: Exception) {
            } catch (e: Error) {
            }
        }

        val callback = stateManager
        if (callback != null) {
            (callback as StateCallback).onCallResponse(btnRef)

            // Report a button impression once per button id
            val eventHandler = promoEventHandler2!!
            val shownButton = buttonHandler!!
            val buttonData = shownButton.creativeData
            if (buttonData.impressionUrl != null) {
                val manager = eventHandler.manager as TalbeVioManager
                val impressions = manager.buttonImpressions
                // Ids already in the set are not reported again, and this holds across launches
                // because the set is persisted.
                if (impressions == null || !impressions.contains(buttonData.id)) {
                    if (manager.buttonImpressions == null) {
                        // Created on first use with a capacity of 5.
                        manager.buttonImpressions = HashSet<Any?>(5)
                    }
                    manager.buttonImpressions!!.add(shownButton.creativeData.id)
                    manager.prefs.edit()
                        .putStringSet("TalbeVioManager.ButtonImpressions", manager.buttonImpressions as Set<String>)
                        .apply()
                    val impressionUrl = shownButton.creativeData.impressionUrl
                    // The impression request runs on the primary executor with the given error
                    // message.
                    BackgroundExecutor.primaryExecutor.execute(
                        app.news.TaskRunnable(eventHandler, impressionUrl, "Error in impression response")
                    )
                }
            }
        }
    }

    /**
     * Tears down whichever pipeline ms belongs to, then the shared view and dialog. A null or
     * other loader skips the type branches but still gets the shared teardown and onCallFailure.
     */
    fun close(ms: PromoCreativeLoader?) {
        if (ms is TalbeVioManager) {
            val newsCtrl = newsController!!
            if (newsCtrl.active) {
                newsCtrl.stop()
                newsCtrl.active = false
            }
            // Runs button selection again for the manual news once its screen closes.
            onButtonReady(null as Any?, true)
        } else if (ms is AutoNewsPromo) {
            val autoCtrl = autoController!!
            if (autoCtrl.active) {
                autoCtrl.stop()
                autoCtrl.active = false
            }
        } else if (ms is AdSelectorLoader) {
            val ictrl = interstitialController!!
            if (ictrl.active) {
                ictrl.stop()
                ictrl.active = false
            }
            // A pending interstitial call is told the ad failed when its screen closes.
            val proxy = ProxyAdapter.pendingCall
            if (proxy != null) {
                val callback = (proxy.value as AdapterProxy).adapterProxyCallback
                if (callback != null) {
                    callback.onAdFailed()
                }
            }
        }

        // The view is detached before the dialog is dismissed and both references are cleared, so
        // the next show starts from scratch.
        val pv = promoView
        if (pv != null && pv.parent != null) {
            (pv.parent as ViewGroup).removeView(promoView)
        }
        promoView = null
        lanviTecView = null

        if (dialog != null) {
            try {
                dialog!!.dismiss()
            } catch (e: Exception) {
            }
        }
        dialog = null

        (ServiceLocator.getTimeProvider() as SessionTracker).setScene(Session.Scene.Gameplay)

        // After the scene is set back to gameplay, the callback receives the closed loader.
        val smCallback = stateManager
        if (smCallback != null) {
            (smCallback as StateCallback).onCallFailure(ms)
        }
    }

    /**
     * Inflates the promo view, wraps it in a LanviTecView with handler and adds it full-size to
     * the dialog's window. A null dialog or window throws inside the try and yields false, so
     * showDialog() must succeed first; the scene switches to LanviTec only on success.
     */
    fun showLanviTec(ms: PromoCreativeLoader?, handler: PromoEventHandler?): Boolean {
        val a = activity
        if (ms == null || !ms.ready) return false

        try {
            val inflater = a.layoutInflater
            val view = inflater.inflate(2131624166, null as ViewGroup?)
            promoView = view
            lanviTecView = LanviTecView(a, this, view, handler)

            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialog!!.window!!.addContentView(promoView, params)

            (ServiceLocator.getTimeProvider() as SessionTracker).setScene(Session.Scene.LanviTec)

            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Reuses a dialog that is already showing. Otherwise it builds a new, non-cancelable one owned
     * by the activity, with DialogKeyListener for keys and a transparent background; any exception
     * dismisses it and returns false.
     */
    fun showDialog(): Boolean {
        val a = activity
        try {
            if (dialog == null || !dialog!!.isShowing) {
                dialog = VivoVideoLoadContinuation(this, a)
                dialog!!.setContentView(2131624231)
                dialog!!.setCancelable(false)
                dialog!!.setOwnerActivity(a)
                dialog!!.setOnKeyListener(DialogKeyListener())
                dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
                dialog!!.show()
            }
        } catch (e: Exception) {
            if (dialog != null) {
                dialog!!.dismiss()
            }
            return false
        }
        return true
    }
}
