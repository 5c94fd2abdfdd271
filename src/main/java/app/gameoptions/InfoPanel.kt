/*
 * Runs the in-game settings dialog. Showing it attaches a GameOptionsView to the activity's
 * soft-view placeholder, pauses the game and starts a StateMachine that the panel shares with that
 * view; hiding it undoes each of these steps and resumes the game. buildOptions assembles the
 * settings entries from region, consent, build-type and device-info checks, and loadOptions fills
 * the view with checkbox items loaded off the main thread. The remaining methods open a URL in an
 * embedded web view, in the external browser or as a navigated web page. initState must run before
 * initOptions, and both must run before the dialog is shown, because the option provider and
 * showInternal read the lateinit state.
 */
package app.gameoptions

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.core.content.res.ResourcesCompat
import app.dispatch3.UrlOpener
import app.gui.BannerLocation
import app.lifecycle.ComponentProvider
import app.lifecycle.Destination
import links.LinkFormatter.format as computeUrl
import app.region.AppRegion
import app.statemachine.StateAction
import app.statemachine.StateMachine
import app.ui.binding2.WebViewContentBinding
import dialog.BaseDialogController
import com.ixtenix.felis.core.info.AppBuildType
import com.ixtenix.talkingfriends.FriendsBaseActivity
import com.ixtenix.talkingginger.R
import com.ixtenix.talkingginger.TalkingGingerApplication
import felis.di.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

open class InfoPanel(val mainProxy: FriendsBaseActivity, private val bannerLocation: BannerLocation = BannerLocation.TOP) : BaseDialogController() {
    /**
     * Set by initOptions. buildOptions and loadOptions read it, so calling either one first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var options: OptionsItemProvider
    /**
     * Created once per panel and handed to each new GameOptionsView in showInternal, so cancel,
     * back and navigation actions all go through this one machine.
     */
    protected val uiStateManager: StateMachine

    lateinit var state: GameOptionsNavigator
    /**
     * Non-null only between showInternal and hideInternal; nearly every use goes through a safe
     * call, so calls outside that window leave the UI untouched.
     */
    var optionsView: GameOptionsView? = null
    /**
     * Captured from the activity at construction; the options view is added to and removed from
     * this container.
     */
    private val softViewPlaceholder: ViewGroup

    init {
        uiStateManager = StateMachine()
        softViewPlaceholder = mainProxy.softViewPlaceholder
    }

    /**
     * The default argument reads state, so initState must already have run; initDefaults keeps
     * that order.
     */
    fun initOptions(options: OptionsItemProvider = OptionsItemProvider(mainProxy, state, uiStateManager)) {
        this.options = options
    }

    /**
     * Besides storing the navigator, this restores the listen-longer flag from shared preferences
     * under the key listenLong, using false when the key is absent.
     */
    fun initState(state: GameOptionsNavigator = GameOptionsNavigator(this, mainProxy)) {
        this.state = state
        val sharedPrefs = mainProxy.sharedPreferences
        mainProxy.setListenLonger(sharedPrefs.getBoolean("listenLong", false))
    }

    /**
     * Loads url into a web view placed in the options view's ad container, replacing whatever that
     * container held; does nothing when no options view is shown.
     */
    fun openUrlInWebView(title: String?, url: String, pageLoaded: Boolean = false, externalUrl: String? = null) {
        if (title != null) {
            optionsView?.setTitle("")
        }
        optionsView?.apply {
            // The web view is built once per options view. Later calls only retitle and load a new
            // URL, so `pageLoaded` and `externalUrl` take effect only on the first call.
            if (webViewContentBinding == null) {
                val contentBinding = WebViewContentBinding.inflate(LayoutInflater.from(context), null, false)
                val webView = contentBinding.webView
                binding.adContainer.removeAllViews()
                binding.adContainer.addView(contentBinding.root)
                webViewContentBinding = contentBinding
                webView.setBackgroundColor(ResourcesCompat.getColor(webView.resources, R.color.gameoptions_webview_background, null))
                if (pageLoaded) {
                    // Only when pageLoaded is true does the web view render with a software layer
                    // instead of the default.
                    webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                }
                webView.isLongClickable = true
                // Returning true consumes every long press, so the web view's own long-press
                // handling never runs.
                webView.setOnLongClickListener { true }
                webView.webChromeClient = WebChromeClient()
                webView.webViewClient = OptionsWebViewClient(contentBinding, webView, this)
                webView.settings.javaScriptEnabled = true
                webView.settings.setPluginState(WebSettings.PluginState.ON)
                // Page scripts reach the bridge through the JavaScript object named listener; the
                // bridge receives externalUrl and this web view.
                webView.addJavascriptInterface(ImageClickBridge(externalUrl, webView), "listener")
            }
            // Dropping the menu binding leaves the web view binding as the only content the view
            // tracks.
            if (menuContentBinding != null) {
                menuContentBinding = null
            }
            webViewContentBinding?.apply {
                titleText.apply {
                    // A null or empty title hides the title row, and setText still runs with that
                    // value.
                    visibility = if (title != null && title.isNotEmpty()) View.VISIBLE else View.GONE
                    setText(title)
                }
                webView.loadUrl(url)
            }
        }
    }

    /**
     * Overrides must keep initState before initOptions, since the default option provider reads
     * state.
     */
    open fun initDefaults() {
        initState()
        initOptions()
    }

    override fun canShowInternal(): Boolean {
        return true
    }

    override fun cancelInternal() {
        // Dismissal goes through the state machine as a ButtonClickItem action rather than hiding
        // the dialog directly.
        uiStateManager.fireAction(ButtonClickItem())
    }

    /**
     * Builds the settings entries in a fixed order, drops the conditional ones whose checks fail,
     * and hands the rest to the options view. Each entry uses the same number for its id and its
     * fourth argument.
     */
    fun buildOptions() {
        val provider = options
        val context = provider.context
        val stateMachine = provider.uiStateManager

        // The EULA URL joins a fixed base with a per-app string resource before computeUrl formats
        // it.
        val eulaItem = GameOption.LinkButtonOption(
                1000,
                context.getString(R.string.gameoptions_eula),
                LegalTermsOnClickListener(stateMachine, provider.state, computeUrl("https://game.example/eula/" + provider.state.mainProxy.getString(R.string.eula_link))),
                1000
        )
        val privacyPolicyItem = GameOption.StylizedButtonOption(
                2000,
                context.getString(R.string.gameoptions_privacy_policy),
                PrivacyPolicyOnClickListener(stateMachine, provider.state, computeUrl(provider.state.mainProxy.privacyPolicyLink)),
                2000,
                R.drawable.gameoptions_icon_link
        )
        val checkboxOptionsItem = GameOption.LinkButtonOption(
                3000,
                context.getString(R.string.gameoptions_Settings_DebugOptions),
                SettingsOnClickListener(stateMachine, provider.state),
                3000
        )
        // In the China region, help loads a page bundled in the app's assets; everywhere else it
        // uses a formatted remote URL.
        val helpUrl = if (AppRegion.isChina(provider.state.mainProxy)) {
            "file:///android_asset/info/helpandsupport-cn.html"
        } else {
            computeUrl("https://game.example/game-support")
        }
        val helpItem = GameOption.StylizedButtonOption(
                4000,
                context.getString(R.string.gameoptions_help),
                HelpAndSupportOnClickListener(stateMachine, provider.state, helpUrl),
                4000,
                R.drawable.gameoptions_icon_help
        )
        val proxy = provider.state.mainProxy
        // Shown only when compliance can show its preference settings, and then either outside
        // China or on the huawei store build.
        val complianceItem = if (ServiceLocator.getCacheManager().hasConsent() &&
                (proxy.getString(R.string.app_store) == "huawei" || !AppRegion.isChina(proxy))) {
            GameOption.LinkButtonOption(
                    5000,
                    context.getString(R.string.gameoptions_compliance),
                    InterestBasedAdsOnClickListener(stateMachine, provider.state),
                    5000
            )
        } else {
            null
        }
        // runBlocking waits on the current thread for the suspend getEnabled call. The entry is
        // added only when that returns true and the app is outside the China region.
        val option6000Item = if (runBlocking { ServiceLocator.getDeviceInfoProvider().getEnabled() } &&
                !AppRegion.isChina(provider.state.mainProxy)) {
            GameOption.LinkButtonOption(
                    6000,
                    context.getString(R.string.gameoptions_option_6000),
                    CountriesOnClickListener(stateMachine, provider.state),
                    6000
            )
        } else {
            null
        }
        // The jurisdiction is matched case-insensitively, so gdpr and GDPR both qualify. Requiring
        // Privo to be off makes this entry and privoItem mutually exclusive, so at most one
        // privacy-settings entry appears.
        val gdprItem = if (ServiceLocator.getCacheManager().getConsentData().getJurisdiction().equals("GDPR", ignoreCase = true) &&
                !provider.state.isPrivoEnabled()) {
            GameOption.LinkButtonOption(
                    7000,
                    context.getString(R.string.gameoptions_privacy_settings),
                    ChildSafeOnClickListener(
                            stateMachine,
                            provider.state,
                            context.getString(R.string.gameoptions_privacy_settings),
                            provider.state.getLocalizedUrl("info/gdpr"),
                            provider.state.companyUrl
                    ),
                    7000
            )
        } else {
            null
        }
        // Uses id 7100, taking the place the GDPR entry at 7000 would otherwise fill.
        val privoItem = if (provider.state.isPrivoEnabled()) {
            GameOption.LinkButtonOption(
                    7100,
                    context.getString(R.string.gameoptions_privacy_settings),
                    PrivoOnClickListener(
                            stateMachine,
                            provider.state,
                            context.getString(R.string.gameoptions_privacy_settings),
                            provider.state.getLocalizedUrl("info/privo"),
                            provider.state.certUrl
                    ),
                    7100
            )
        } else {
            null
        }
        val option8000Item = GameOption.StylizedButtonOption(
                8000,
                context.getString(R.string.gameoptions_option_8000),
                HowToPlayOnClickListener(stateMachine, provider.state, context.getString(R.string.gameoptions_option_8000), provider.state.aboutUrl),
                8000,
                R.drawable.gameoptions_icon_page
        )
        // Every build type other than RELEASE gets the debug entry.
        val debugItem = if (ServiceLocator.getEnvironmentInfo().buildType != AppBuildType.RELEASE) {
            GameOption.LinkButtonOption(
                    9000,
                    context.getString(R.string.gameoptions_debug),
                    TestingToolsOnClickListener(stateMachine, provider.state),
                    9000
            )
        } else {
            null
        }

        // Copied into a mutable list so that the region-specific entries can be inserted into the
        // middle.
        val items = listOfNotNull(
                eulaItem,
                privacyPolicyItem,
                checkboxOptionsItem,
                helpItem,
                complianceItem,
                option6000Item,
                gdprItem,
                privoItem,
                option8000Item,
                debugItem
        ).toMutableList()

        if (AppRegion.isChina(mainProxy)) {
            // Region-specific items go right after the help entry
            var index = 4
            listOfNotNull(
                    GameOption.StylizedButtonOption(
                            4100,
                            context.getString(R.string.gameoptions_china_4100),
                            PermissionManagementOnClickListener(stateMachine, provider.state),
                            4100,
                            R.drawable.gameoptions_icon_link
                    ),
                    GameOption.StylizedButtonOption(
                            4200,
                            context.getString(R.string.gameoptions_china_4200),
                            PersonalInformationListOnClickListener(stateMachine, provider.state),
                            4200,
                            R.drawable.gameoptions_icon_link
                    ),
                    GameOption.StylizedButtonOption(
                            4300,
                            context.getString(R.string.gameoptions_china_4300),
                            ThirdPartyShareListOnClickListener(stateMachine, provider.state),
                            4300,
                            R.drawable.gameoptions_icon_link
                    ),
                    GameOption.StylizedButtonOption(
                            4400,
                            context.getString(R.string.gameoptions_china_4400),
                            CleanUserDataOnClickListener(stateMachine, provider.state),
                            4400,
                            R.drawable.gameoptions_icon_link
                    )
            ).map {
                // The first four entries are never null, so help always sits at index 3. Starting
                // at 4 and incrementing after each insert places 4100, 4200, 4300 and 4400 in
                // order right after help, which pushes compliance and every later entry back by
                // four.
                items.add(index, it)
                index += 1
            }
        }

        optionsView?.showOptions(items)
        optionsView?.setTitle(R.string.gameoptions_Settings)
    }

    /**
     * Shows the overlay while loadCheckboxItem runs on the IO dispatcher. withContext then resumes
     * on the caller's context, where the overlay is hidden and the loaded items replace the list.
     * If loading throws, the exception propagates and none of the later steps run.
     */
    suspend fun loadOptions() {
        optionsView?.binding?.overlayContainer?.visibility = View.VISIBLE
        withContext(Dispatchers.IO) {
            options.loadCheckboxItem()
        }.also {
            optionsView?.binding?.overlayContainer?.visibility = View.GONE
            optionsView?.showOptions(it)
            optionsView?.setTitle(R.string.gameoptions_Settings_DebugOptions)
        }
    }

    /**
     * Outside China, a missing connection opens the dialog for code -9 instead of the browser; in
     * China the connectivity check is skipped. Any exception from parsing or opening the URL is
     * swallowed.
     */
    fun openInBrowser(url: String) {
        try {
            if (!AppRegion.isChina(mainProxy) && !ServiceLocator.getNetworkServices().connectivityObserver.getConnectivityState().isConnected) {
                mainProxy.checkAndOpenDialog(-9)
            } else {
                val uri = Uri.parse(url)
                UrlOpener.openUrlInBrowser(mainProxy, uri)
            }
        } catch (e: Exception) {
            // Ignored
        }
    }

    fun openInHelpPage(url: String) {
        // Locks the page to the sensor variant of the current orientation. Any orientation other
        // than portrait, including undefined, picks sensor landscape.
        ComponentProvider.getComponent(mainProxy).navigate(
                Destination.WebPageDestination(
                        orientationWhenLock = if (mainProxy.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        } else {
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        },
                        url = url
                ), null
        )
    }

    override fun hideInternal() {
        // The state machine is reset with all-null arguments before the view is removed.
        uiStateManager.transitionTo(null, null, null)
        optionsView?.apply {
            softViewPlaceholder.removeView(this)
            // This clears the view's own uiStateManager, so the detached view no longer refers to
            // the panel's machine.
            uiStateManager = null
        }
        optionsView = null
        // Removing the touch listener ends the consume-everything behaviour that showInternal
        // installed on the placeholder.
        softViewPlaceholder.setOnTouchListener(null)
        // The resume call is posted to the surface view, pairing with the pause posted in
        // showInternal.
        TalkingGingerApplication.surfaceView.post(Runnable { TalkingGingerApplication.inGameActivityCommunicator?.resumeGame() })
    }

    override fun onBackPressedInternal(): Boolean {
        // A back press becomes a StylizedButtonItem action and is always reported as handled.
        uiStateManager.fireAction(StylizedButtonItem())
        return true
    }

    override fun onBannerHeightChange(height: Int) {
        // Passes the new height along with the banner position chosen at construction, which
        // defaults to TOP.
        optionsView?.onBannerHeightChange(height, bannerLocation)
    }

    override fun showInternal() {
        // A fresh view is built on every show and given the panel's shared state machine.
        optionsView = GameOptionsView(mainProxy).apply {
            this.uiStateManager = this@InfoPanel.uiStateManager
        }
        softViewPlaceholder.apply {
            addView(optionsView)
            // The listener returns true, so the placeholder consumes every touch while the dialog
            // is up.
            setOnTouchListener { _, _ -> true }
        }
        // The pause is posted to the new view's message queue rather than run inline.
        optionsView?.post {
            TalkingGingerApplication.inGameActivityCommunicator?.pauseGame()
        }

        // Clearing the back stack first means each show starts at BuildOptionsItem with no earlier
        // screens to return to.
        state.backStack.clear()
        val destination = BuildOptionsItem()
        uiStateManager.transitionTo(null, state, destination)
    }

    companion object {
        const val DEFAULT_ORIENTATION = 0
    }
}
