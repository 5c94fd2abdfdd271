/*
 * A function object that reads its four untyped fields differently depending on kind. Kind 0
 * handles a tapped GameItem from the welcome grid. When offline, it shows a ConfirmDialog.
 * Otherwise it opens the installed app or the item's action URL, then records the click and
 * dismisses the fragment. Any other kind handles an MraidCommand by sending a MessageQueue code or
 * acting on the renderer. Every path returns Unit, and arguments of the wrong type fail with
 * ClassCastException.
 */
package app.playbutton

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.welcome.WelcomeViewModel
import melvitia.MelviTiaData
import app.connectivity.NetworkMonitor
import app.lanvitec.LanviTecLogger
import app.dialog.ConfirmDialog
import app.fullscreen.MessageQueue
import app.fullscreen.launchActionViewIntent
import app.games.GameItem
import app.imageloader2.startActivity
import app.launcher.LinkPackageInstaller
import registry.KeyedInstance
import app.mraid.CloseCommand
import app.mraid.ExpandCommand
import app.mraid.MraidCommand
import app.mraid.MraidRenderer
import app.mraid.OpenCommand
import app.mraid.RewardGrantedCommand
import app.mraid.UnloadCommand
import app.mraid.UseCustomCloseCommand
import felis.di.ServiceLocator
import app.webview.CloseHandler
import com.ixtenix.felis.errorreporting.FelisErrorReporting
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * For kind 0: owner is the WelcomeViewModel, host the FragmentActivity, view the Fragment. For
 * other kinds: owner is a MessageQueue, host an MraidRenderer, and view a WebView, which is read
 * only on close.
 */
class UiActionHandler(val owner: Any?, val kind: Int, val host: Any?, val view: Any?) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val icon = p as GameItem
                val activity = host as FragmentActivity
                val fragment = view as Fragment
                val viewModel = owner as WelcomeViewModel
                // welcomeData must already hold a value here. A null state throws
                // NullPointerException.
                val state: MelviTiaData = viewModel.welcomeData.value!!
                val appId = icon.appId
                val actionUrl = icon.actionUrl
                // Connectivity is read through the service locator, and its observer must be a
                // NetworkMonitor or the cast fails.
                if (!(ServiceLocator.getNetworkServices().connectivityObserver as NetworkMonitor)
                        .getConnectivityState().isConnected
                ) {
                    // When offline, only the dialog is shown: the click is not recorded and the
                    // fragment stays open.
                    ConfirmDialog(activity, 0).show()
                } else {
                    // Open the URL unless the installed app could be launched directly
                    if (!state.launchInstalledApps || !LinkPackageInstaller.openApp(activity, appId)) {
                        try {
                            actionUrl.startActivity(activity, true)
                        } catch (e: IllegalArgumentException) {
                            // The failure is logged as a breadcrumb with the joined stack trace.
                            // The early return skips onIconClick, the clickedIcons update and the
                            // dismissal.
                            FelisErrorReporting.reportBreadcrumb(
                                (LanviTecLogger.WSC_INSTALL_LOG as KeyedInstance).key,
                                "Couldn't open actionUrl " + e.stackTrace.joinToString("\n")
                            )
                            return Unit
                        }
                    }
                    viewModel.scopeProvider.get().launch { viewModel.onIconClick(icon) }
                    // update applies the change atomically, so a concurrent change to clickedIcons
                    // is not lost.
                    viewModel.clickedIcons.update { it + icon }
                    // Dismissal runs in viewModelScope, so it is cancelled if the view model is
                    // cleared first.
                    viewModel.viewModelScope.launch { viewModel.dismiss(fragment) }
                }
                return Unit
            }
            else -> {
                val command = p as MraidCommand
                val sender = owner as MessageQueue
                val renderer = host as MraidRenderer
                if (command is OpenCommand) {
                    // The open path sends code 4 with a null payload before launching a view
                    // intent for the command's URI, using the renderer's settings.
                    sender.send(4, null)
                    launchActionViewIntent(
                        renderer.activity,
                        command.uri.toString(),
                        rendererSettings = renderer.rendererSettings
                    )
                } else if (command !is CloseCommand && command != UnloadCommand) {
                    // Custom-close sends code 7 and expand sends code 8. Reward-granted calls the
                    // renderer's secondary listener if one is set. Any other command has no
                    // effect.
                    if (command is UseCustomCloseCommand) {
                        sender.send(7)
                    } else if (command is ExpandCommand) {
                        sender.send(8)
                    } else if (command is RewardGrantedCommand) {
                        renderer.secondaryListener?.invoke()
                    } else {
                        command.toString()
                    }
                } else {
                    // Close and unload both send code 6, then close the WebView's tag when it is a
                    // CloseHandler. If the tag is anything else, nothing is closed.
                    sender.send(6)
                    val closeHandler = (view as WebView).tag as? CloseHandler
                    closeHandler?.close()
                }
                return Unit
            }
        }
    }
}
