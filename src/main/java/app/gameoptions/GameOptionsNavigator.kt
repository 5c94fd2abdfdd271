/*
 * Routes settings-menu actions to the screens they open and keeps a back stack of the screens that
 * can be returned to. onAction matches each StateAction by its type. Page-like actions go through
 * pushAction, which also shows the back button once more than one entry is stacked.
 * StylizedButtonItem pops back and replays the previous entry, and ButtonClickItem clears the
 * stack and closes the view. Every call first launches ClearPendingJobSuspend on the activity's
 * lifecycle scope. Bundled asset pages are resolved by language, and the country list is built
 * from two parallel string arrays.
 */
package app.gameoptions

import com.ixtenix.talkingginger.R
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import app.coroutines.SharedInstances
import app.dispatch3.UrlOpener
import app.lifecycle.ComponentProvider
import app.lifecycle.PanelDestination
import app.navigation.PanelNavigator
import app.popup.ThreadGuard
import app.statemachine.StateAction
import com.ixtenix.talkingfriends.FriendsBaseActivity
import com.ixtenix.talkingfriends.ProgressFragment
import dialog.TransitionState
import felis.di.ServiceLocator
import java.io.IOException
import java.util.EmptyStackException
import java.util.Stack
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import links.LinkFormatter
import org.json.JSONException
import org.json.JSONObject
import prefs.ConfigPreferences
import remote.ConfigFetcher

/**
 * gameOptionsHelper supplies the option views and the page openers, while mainProxy is the
 * activity that supplies resources, preferences, dialogs and the coroutine scope.
 */
open class GameOptionsNavigator(
    open val gameOptionsHelper: InfoPanel,
    @JvmField val mainProxy: FriendsBaseActivity
) : TransitionState(1) {
    companion object {
        /**
         * Checks whether the currently configured regulation is one of the child-safe regulations.
         */
        fun isChildSafeRegion(): Boolean {
            // The comparison ignores case, so a jurisdiction of "COPPA" or "Ccpa" also matches,
            // and any() stops at the first match.
            return childSafeRegulations.any {
                it.equals(ServiceLocator.getCacheManager().getConsentData().getJurisdiction(), true)
            }
        }

        /**
         * Array containing all possible child-safe region regulations
         */
        private val childSafeRegulations = arrayOf("coppa", "ccpa")
    }

    /**
     * pushAction is the only method that pushes entries, and back navigation pops them. The top
     * entry is the screen being shown, which resumeTopAction draws again.
     */
    val backStack = Stack<BaseItem>()
    val aboutUrl: String

    // use certification URL for both company and certification
    val companyUrl =
        "https://cert.privo.com/#/companies/examplecorp"
    val certUrl = "https://cert.privo.com/#/companies/examplecorp"

    init {
        aboutUrl = getLocalizedUrl("info/about")
    }

    override fun onAction(o: Any?, c: TransitionState?, a: StateAction) {
        // This runs before every branch, including unknown actions and the recursive calls made by
        // back navigation.
        launchSessionJob()
        when (a) {
            is TestingToolsItem -> {
                (ComponentProvider.getComponent(gameOptionsHelper.mainProxy) as PanelNavigator)
                    .navigate(PanelDestination.DEFAULT, null)
            }
            is BuildOptionsItem -> {
                // The options list is built first, then recorded as a back target, and only then
                // is the scene switched to the gameOptions state.
                gameOptionsHelper.buildOptions()
                pushAction(a)
                mainProxy.scene.changeState("gameOptions")
            }
            is StylizedButtonItem -> {
                // This is back navigation: pop the current screen, then peek at the previous one.
                // An empty stack at either step falls back to ButtonClickItem, which clears the stack
                // and closes the view.
                val topAction = try {
                    backStack.pop()
                    backStack.peek()
                } catch (e: EmptyStackException) {
                    ButtonClickItem()
                }
                // Marking the entry selected makes the replayed branch's pushAction skip it, so
                // returning to a screen does not stack it a second time.
                topAction.selected = true
                onAction(o, c, topAction)
            }
            is TextItem -> {
                // If the device is offline, dialog -9 is shown instead of opening the browser.
                if (ServiceLocator.getNetworkServices().connectivityObserver.getConnectivityState().isConnected) {
                    UrlOpener.openUrlInBrowser(mainProxy, Uri.parse(a.text))
                } else {
                    mainProxy.checkAndOpenDialog(-9)
                }
            }
            is LinkItem -> {
                gameOptionsHelper.openUrlInWebView(a.title, a.url, true)
                pushAction(a)
            }
            is ExternalLinkItem -> {
                // Unlike ExternalTitledItem below, this branch does not push onto the back stack,
                // so back navigation passes over it.
                gameOptionsHelper.openUrlInWebView(
                    a.title, a.url, externalUrl = a.externalUrl
                )
            }
            is ExternalTitledItem -> {
                gameOptionsHelper.openUrlInWebView(a.title, a.url, externalUrl = a.externalUrl)
                pushAction(a)
            }
            is NoteItem -> {
                SharedInstances.shared.apply {
                    // When isChinaGeneral is true, a bundled asset page opens in the help page;
                    // otherwise the item's own note URL goes to the browser.
                    if (isChinaGeneral(mainProxy))
                    {
                        gameOptionsHelper.openInHelpPage(
                            "file:///android_asset/html/privacy.htm"
                        )
                    } else gameOptionsHelper.openInBrowser(a.note)
                }
            }
            is MessageItem -> {
                SharedInstances.shared.apply {
                    if ( isChinaGeneral(mainProxy)) {
                        gameOptionsHelper.openInHelpPage(
                            "file:///android_asset/html/eula.htm"
                        )
                    } else gameOptionsHelper.openInBrowser(a.message)
                }
            }
            is CountryItem -> {
                // This throws IllegalArgumentException when the item has no country code.
                val countryCode = requireNotNull(a.countryCode)
                // The calling thread blocks until OpenUrlSuspend completes. A fresh
                // StylizedButtonItem then pops the country list off the back stack.
                runBlocking { OpenUrlSuspend(countryCode)() }
                onAction(null, c, StylizedButtonItem())
            }
            is TitleItem -> {
                SharedInstances.shared.apply {
                    if ( isChinaGeneral(mainProxy)) {
                        // The item's title is passed in the url position here, and the
                        // loading_html string is passed as the page title.
                        gameOptionsHelper.openUrlInWebView(
                            mainProxy.getString(R.string.loading_html), a.title, true
                        )
                        pushAction(a)
                    } else {
                        if (ServiceLocator.getNetworkServices().connectivityObserver.getConnectivityState().isConnected) {
                            UrlOpener.openUrlInBrowser(mainProxy, Uri.parse(a.title))
                        } else {
                            mainProxy.checkAndOpenDialog(-9)
                        }
                    }
                }
            }
            is PermissionManagementItem -> {
                // This opens the system app-details settings page for this package, and
                // FLAG_ACTIVITY_NEW_TASK starts it as its own task.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:${gameOptionsHelper.mainProxy.packageName}")
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                gameOptionsHelper.mainProxy.startActivity(intent)
            }

            is PersonalInformationListItem -> {
                gameOptionsHelper.openInHelpPage(
                    "file:///android_asset/html/personal_information.htm"
                )
            }
            is ThirdPartyShareListItem -> {
                gameOptionsHelper.openInHelpPage(
                    "file:///android_asset/html/third_share_list.htm"
                )
            }
            is ButtonClickItem -> {
                // Clearing first means the next pushAction starts from an empty history.
                backStack.clear()
                gameOptionsHelper.mainProxy.checkAndCloseSoftView(-1)
            }
            is SettingsItem -> {
                // The launched job replaces the earlier one in sessionJob, and this line does not
                // cancel the earlier job.
                sessionJob = mainProxy.lifecycleScope.launch {
                    ShowOptionsSuspend(
                        this@GameOptionsNavigator,
                        a
                    )()
                }
            }
            is CleanUserDataItem -> {
                // This adds ProgressFragment into the gameOptionsIdentifier container.
                // setReorderingAllowed lets the fragment manager optimise the transaction.
                gameOptionsHelper.mainProxy.supportFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.gameOptionsIdentifier, ProgressFragment::class.java, null)
                    .commit()
            }
            is InterestBasedAdsItem -> {
                val webView = gameOptionsHelper.optionsView
                if (webView != null) {
                    val options = gameOptionsHelper.options
                    val context = options.context
                    // For every app_store value but one, a second link button for the
                    // interest-based-ads notice is added after the default link item.
                    val linkOptions = if (context.getString(R.string.app_store) != "huawei") {
                        val defaultOption = options.createLinkButtonItem()
                        val state = options.getState()
                        var ibaNoticeUrl = ""
                        // A non-empty cached "iBANU" value wins. The remote config is fetched only
                        // when that value is missing or empty, and it is fetched with the calling
                        // thread blocked.
                        val storedUrl = ConfigPreferences.preferences.getString("iBANU", "")
                        if (!storedUrl.isNullOrEmpty()) {
                            ibaNoticeUrl = storedUrl
                        } else {
                            // Falls back to the remote config and caches the URL found there
                            val response = runBlocking { ConfigFetcher.fetch() }
                            if (response != null) {
                                try {
                                    val config = JSONObject(response).optJSONObject("pC")
                                    if (config != null && config.has("iBANU")) {
                                        val configUrl = config.getString("iBANU")
                                        ConfigPreferences.preferences.edit().putString("iBANU", configUrl).apply()
                                        ibaNoticeUrl = configUrl
                                    }
                                } catch (e: JSONException) {
                                    // a malformed config leaves the URL empty
                                }
                            }
                        }
                        val ibaListener = MoreInfoAboutInterestBasedAdsOnClickListener(
                            options.uiStateManager, state, LinkFormatter.format(ibaNoticeUrl)
                        )
                        val ibaTitle = context.getString(R.string.iba_notice)
                        listOf(defaultOption, GameOption.LinkButtonOption(5200, ibaTitle, ibaListener, 5200))
                    } else {
                        listOf(options.createLinkButtonItem())
                    }
                    webView.showOptions(linkOptions)
                }
                // This line and the push also run when optionsView is null; in that case the safe
                // call skips only the title.
                webView?.setTitle(R.string.link_button_title)
                pushAction(a)
            }
            is CountriesItem -> {
                val webView = gameOptionsHelper.optionsView
                webView?.run {
                    val options = gameOptionsHelper.options
                    // Option ids are 6000 plus the list position, so the third country gets 6002.
                    // An option is marked selected when its code equals the code that
                    // FetchConfigSuspend returns; a null result selects none.
                    val dropdown = options.getState().getCountryList().mapIndexed { index, country ->
                        val listener = CountryOnClickListener(options.uiStateManager, options.getState(), country.code)
                        val selectedCode = runBlocking { FetchConfigSuspend()() }
                        GameOption.SelectableOption(
                            6000 + index, country.name, listener, index, selectedCode?.equals(country.code) ?: false
                        )
                    }

                    // The second argument is the selected country's position in the helper state's
                    // list, or -1 from indexOfFirst when no code matches.
                    showOptions(
                        dropdown, gameOptionsHelper.state.getCountryList()
                            .indexOfFirst {
                                it.code == runBlocking { FetchConfigSuspend()() }
                            })
                    setTitle(R.string.country_list_title)
                }
                pushAction(a)

            }
            is ManageConsentItem -> {
                val friendsCompliance = gameOptionsHelper.mainProxy.friendsCompliance
                // The bound reference captures friendsCompliance now, and showSettings runs later,
                // when ThreadGuard runs the posted call.
                ThreadGuard.post(friendsCompliance::showSettings)
            }
            is ToggleItem -> {
                val value = a.enabled

                // The choice is saved under "listenLong" before it is applied to the activity. The
                // screen on top of the back stack is then drawn again.
                mainProxy.sharedPreferences
                    .edit()
                    .putBoolean("listenLong", value)
                    .apply()

                mainProxy.setListenLonger(value)
                resumeTopAction()
            }
            else -> unknownAction(a, c)
        }
    }
    var sessionJob: Job? = null

    /**
     * The returned Job is not kept, so action handling goes on without waiting for
     * ClearPendingJobSuspend.
     */
    fun launchSessionJob() {
        mainProxy.lifecycleScope.launch {
            ClearPendingJobSuspend(this@GameOptionsNavigator)()
        }
    }

    /**
     * The privacy certification (certUrl) covers the child-safe regions, so its settings entry
     * replaces the GDPR one there.
     */
    fun isPrivoEnabled(): Boolean = isChildSafeRegion()

    /**
     * Names and codes are paired by array position before sorting, so each code stays with its
     * name. Sorting uses natural String order, which is case-sensitive.
     */
    fun getCountryList(): List<CountryEntry> {
        val countryNames = mainProxy.resources.getStringArray(R.array.countries).toList()
        val countryCodes = mainProxy.resources.getStringArray(R.array.countries_codes).toList()

        // Arrays of unequal length throw IllegalArgumentException instead of pairing names with
        // the wrong codes.
        require(countryNames.size == countryCodes.size) { "Country name and code arrays not of same size" }

        val countryList = countryNames.mapIndexed { index, countryName ->
            CountryEntry(
                name = countryName, code = countryCodes[index]
            )
        }.sortedBy {
            it.name
        }
        return countryList
    }

    @Suppress("DEPRECATION")
    fun getLocalizedUrl(url: String): String {
        // English gets no suffix and any other language gets "-" plus its code, so "de" turns
        // info/about into info/about-de.html.
        val lang =
            mainProxy.getString(R.string.language).let { if (it == "en") "" else "-$it" } + ".html"
        return try {
            // Opening and closing the asset only tests that it exists. A missing localized file
            // throws IOException, and the plain .html page is used instead.
            mainProxy.assets.open(url + lang).close()
            url + lang
        } catch (_: IOException) {
            url + ".html"
        }.let { "file:///android_asset/$it" }
    }

    // Pushes a newly opened action onto the back stack and updates the back button
    fun pushAction(action: BaseItem) {
        if (!action.selected) backStack.push(action)
        // The back button shows only with two or more entries, because a single entry has no
        // earlier screen to go back to.
        gameOptionsHelper.optionsView?.setBackButtonVisible(backStack.size > 1)
    }

    fun resumeTopAction() {
        // Nothing happens on an empty stack, or when the top entry is neither BuildOptionsItem nor
        // SettingsItem.
        if (backStack.isEmpty()) return

        val prevAction = backStack.peek()
        when (prevAction) {
            is BuildOptionsItem -> {
                launchSessionJob()
                gameOptionsHelper.buildOptions()
            }
            is SettingsItem -> {
                launchSessionJob()
                // Unlike the SettingsItem branch in onAction, this reloads through loadOptions
                // rather than ShowOptionsSuspend.
                sessionJob = mainProxy.lifecycleScope.launch {
                    gameOptionsHelper.loadOptions()
                }
            }
        }
    }
}
