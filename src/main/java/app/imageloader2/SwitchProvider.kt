/*
 * Packs many unrelated factory actions into one function object: the constructor stores a payload
 * and an integer kind, and each call to invoke switches on kind, casts payload to the type that
 * branch needs and builds or returns a value from it. Nothing runs until invoke is called, and
 * invoking the same instance again repeats its branch. Branches range from plain lookups to side
 * effects such as starting an activity, initialising the ad SDK, clearing a directory or toggling
 * view visibility, and those side-effect branches return Unit.
 */
package app.imageloader2

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.ixtenix.felis.core.info.AppBuildType
import com.ixtenix.felis.ui.webview.WebViewFragment
import app.ads.config.AdConfig
import app.ads.config.AdvertisingIdMode
import appinfo.AppInfoImpl
import checks.ComponentChecks
import core.CoreComponent
import app.inject.ModuleProvider
import app.ixbenia.load.IxbeNiaLoader
import ixbenia.LoadBlock
import app.insets.InsetsController
import app.insets.ObstructionsSource
import inventory.RendererController
import bralatro.VivoPlacementData.PlacementDataParser
import bralatro.VivoInterstitialController
import bralatro.VivoRewardedAdapter
import bralatro.VivoSplashAdapter
import bralatro.VivoVideoController
import app.mraid.ExposureChangeEvent
import app.mraid.MraidCommand
import mraid.MraidController
import app.mraid.MraidScriptCommand
import app.mraid.MraidScript
import app.mraid.MraidState
import mraid.ReadyCommand
import app.mraid.ViewableChangeEvent
import display.cutout.CutoutSafeAreaResolver
import display.cutout.CutoutSafeAreaResolverFactory
import display.cutout.DeviceCutoutSafeAreaResolver
import obstructions.DisplayCutoutObstructions
import display.cutout.WindowManagerObstructions
import app.coroutines.isChinaGeneral
import renderer.RenderHolder
import video.player.VideoCacheManager as RendererCacheHolder
import shared.SharedInstance
import startup.StartupController
import web.HtmlBuilder
import java.io.File
import kotlinx.coroutines.launch
import com.google.android.gms.internal.atv_ads_framework.s0
import support.AppUtils

/**
 * The payload and kind must be paired correctly: a payload whose type does not match the branch
 * chosen by kind fails with ClassCastException when invoke runs, not when the object is
 * constructed.
 */
public class SwitchProvider(@JvmField val payload: Any, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // Kind 0 returns the stored payload itself, only narrowed to SharedInstance.
            0 -> return payload as SharedInstance
            1 -> {
                val activity = payload as Activity
                val serviceLocator = CoreComponent.obtain()
                val componentActivity = activity as ComponentActivity
                // The same activity is cast to both ComponentActivity and LifecycleOwner, and its
                // lifecycleScope ties the controller's coroutines to the activity's lifecycle.
                val lifecycleScope = (activity as LifecycleOwner).lifecycleScope
                // DoubleCheck.provider memoises the factory, so the two get() calls below return
                // one shared CutoutSafeAreaResolver instead of building two.
                val resolverProvider = dagger.internal.DoubleCheck.provider(
                    CutoutSafeAreaResolverFactory(ModuleProvider(serviceLocator, 21))
                )
                val caller = serviceLocator.scope()
                ComponentChecks.requireProvided(caller)
                val resolver = resolverProvider.get() as CutoutSafeAreaResolver
                val displayConfig = serviceLocator.config()
                ComponentChecks.requireProvided(displayConfig)
                val androidApiObstructionsProvider = resolverProvider.get() as CutoutSafeAreaResolver
                val appInfoObstructions = WindowManagerObstructions(serviceLocator.appInfoProvider, 1)
                val deviceResolver = DeviceCutoutSafeAreaResolver(serviceLocator.appInfoProvider)
                // The list is passed in this order: the cutout source built with true, the
                // memoised resolver, the app-info window source, the cutout source built with
                // false, then the device resolver.
                val sources = listOf<ObstructionsSource>(
                    DisplayCutoutObstructions(displayConfig, true),
                    androidApiObstructionsProvider,
                    appInfoObstructions,
                    DisplayCutoutObstructions(displayConfig, false),
                    deviceResolver
                )
                // WindowManagerObstructions is built here with kind 0 around the list, while the
                // instance above uses kind 1 around appInfoProvider.
                val obstructionsSource = WindowManagerObstructions(sources, 0)
                val config = serviceLocator.config()
                ComponentChecks.requireProvided(config)
                val controller = InsetsController(
                    componentActivity,
                    lifecycleScope,
                    caller,
                    resolver,
                    obstructionsSource,
                    config
                )
                return controller
            }
            // Kinds 2 to 5 follow one path: each reads the placements map from a different Vivo ad
            // type and parses it with PlacementDataParser.fromMap.
            2 -> return PlacementDataParser.fromMap((payload as VivoInterstitialController).placements)
            3 -> return PlacementDataParser.fromMap((payload as VivoVideoController).placements)
            4 -> return PlacementDataParser.fromMap((payload as VivoRewardedAdapter).placements)
            5 -> return PlacementDataParser.fromMap((payload as VivoSplashAdapter).placements)
            // Reads a boolean resource through the renderer's context, and the result is returned
            // boxed as Any.
            6 -> return (payload as RenderHolder).context.getResources().getBoolean(2131034146)
            7 -> return AppUtils.fromActivity((payload as s0).d as Activity)
            8 -> {
                (payload as WebViewFragment).binding!!.loadingView.setVisibility(View.INVISIBLE)
                (payload as WebViewFragment).contentView().setVisibility(View.VISIBLE)
                return Unit
            }
            9 -> {
                // When isChinaGeneral holds, the start is gated: if isBlocked is set, startPending
                // is recorded instead of starting, and onAASEnabled fires in both sub-cases.
                // Otherwise the activity starts at once and the listener is not called.
                if (isChinaGeneral((payload as StartupController).activity)) {
                    if ((payload as StartupController).isBlocked) {
                        (payload as StartupController).startPending = true
                    } else {
                        (payload as StartupController).activity.start()
                    }
                    (payload as StartupController).listener.onAASEnabled()
                } else {
                    (payload as StartupController).activity.start()
                }
                return Unit
            }
            // Returns the scroll state as it is at the moment of the call.
            10 -> return (payload as LazyListState).isScrollInProgress
            11 -> return HtmlBuilder((payload as RendererController).rendererView)
            14 -> {
                val loader = payload as IxbeNiaLoader
                val context = loader.context
                val store = context.getResources().getString(2132017535)

                // The store name read from resources picks the advertising id mode; for example
                // "amazon" gives AMAZON, and any value other than the three listed gives DISABLE.
                val adID = when (store) {
                    "huawei" -> AdvertisingIdMode.HUAWEI
                    "google" -> AdvertisingIdMode.GOOGLE
                    "amazon" -> AdvertisingIdMode.AMAZON
                    else -> AdvertisingIdMode.DISABLE
                }

                // appInfo must be an AppInfoImpl for this cast; the sixth AdConfig argument is
                // true for every build type except RELEASE.
                val info = loader.appInfo as AppInfoImpl
                val adConfig = AdConfig(
                    "",
                    "",
                    info.appIdentifier,
                    info.appVersion,
                    adID,
                    info.buildType != AppBuildType.RELEASE,
                    isChinaGeneral(context),
                    listener = loader.listener
                )

                // initialize returns before LoadBlock is launched on the loader's scope, so the
                // launched block always starts after initialisation.
                loader.sdk.initialize(context, adConfig)
                loader.scope.launch(block = LoadBlock(loader, null))
                return Unit
            }
            15 -> {
                val dir = File((payload as RendererCacheHolder).context.getExternalFilesDir(null), "o7inventoryRendererCache")
                // Clear whatever an earlier session left behind
                if (dir.exists()) {
                    // listFiles returns null when the directory cannot be listed, in which case no
                    // deletion happens; only the directory's direct entries are deleted.
                    val listFiles = dir.listFiles()
                    if (listFiles != null) {
                        for (file in listFiles) {
                            if (file != null) {
                                file.delete()
                            }
                        }
                    }
                }
                // The evictor caps the cache at 10485760 bytes (10 MiB), evicting least recently
                // used content beyond that. SimpleCache allows only one instance per directory at
                // a time, so this branch must not run again while an earlier cache on the same
                // directory is unreleased.
                val cache = SimpleCache(dir, LeastRecentlyUsedCacheEvictor(10485760L), StandaloneDatabaseProvider((payload as RendererCacheHolder).context))
                return cache
            }
            // Example: "x?a=1&b=c=d" gives {a=1, b=c=d}, because limit 2 keeps later '=' in the
            // value. A part without '=' maps to itself, a string without '?' is parsed whole, and
            // a repeated key keeps its last value.
            17 -> return (payload as MraidCommand).url.substringAfter("?").split("&").associate { part ->
                val pair = part.split("=", limit = 2)
                pair.first() to pair.last()
            }
            else -> {
                // Every kind not matched above, including any number never listed, lands here and
                // treats payload as MraidController. listOfNotNull drops the final entry unless
                // state is EXPANDED, so a DEFAULT controller yields eight scripts and an EXPANDED
                // one yields nine, in this fixed order.
                return listOfNotNull<MraidScript>(
                    ViewableChangeEvent((payload as MraidController).config.isViewable),
                    MraidScriptCommand((payload as MraidController).placementType),
                    MraidScriptCommand(
                        if ((payload as MraidController).config.isHidden == true) {
                            MraidState.HIDDEN
                        } else {
                            MraidState.DEFAULT
                        }
                    ),
                    ViewableChangeEvent(),
                    MraidScript.FeatureFlags(),
                    MraidScriptCommand((payload as MraidController).placement),
                    ReadyCommand,
                    ExposureChangeEvent(true, (payload as MraidController).placement),
                    MraidScriptCommand((payload as MraidController).state).takeIf {
                        (payload as MraidController).state == MraidState.EXPANDED
                    }
                )
            }
        }
    }
}
