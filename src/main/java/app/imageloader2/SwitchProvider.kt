package app.imageloader2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListState
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.google.android.gms.internal.atv_ads_framework.s0
import com.ixtenix.felis.core.info.AppBuildType
import com.ixtenix.felis.ui.webview.WebViewFragment
import app.ads.config.AdConfig
import app.ads.config.AdvertisingIdMode
import appinfo.AppInfoImpl
import bitmaps.BitmapConfigs
import checks.ComponentChecks
import core.CoreComponent
import coil3.decode.BitmapFactoryDecoder
import decode.BitmapPaints
import coil3.decode.DecodeResult
import decode.ExifInfo
import app.inject.ModuleProvider
import exif.ExifStream
import app.ixbenia.load.IxbeNiaLoader
import ixbenia.LoadBlock
import coil3.size.Precision
import coil3.asImage
import coil3.Extras
import coil3.getExtra
import app.insets.InsetsController
import app.insets.ObstructionsSource
import inventory.RendererController
import measurement.MeasurementSession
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
import k4.h as Partner
import app.coroutines.isChinaGeneral
import renderer.RenderHolder
import video.player.VideoCacheManager as RendererCacheHolder
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.request.colorSpace
import coil3.request.premultipliedAlpha
import coil3.request.maxBitmapSize
import shared.SharedInstance
import coil3.decode.DecodeUtils
import sources.ExceptionCatchingSource
import startup.StartupController
import okio.buffer
import support.AppUtils
import web.HtmlBuilder
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Each kind selects one branch, and payload must be the type that branch casts it to, or a
 * ClassCastException follows. Any kind above 17 falls to the MraidController branch.
 */
public class SwitchProvider(@JvmField val payload: Any, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return payload as SharedInstance
            1 -> {
                val activity = payload as Activity
                val serviceLocator = CoreComponent.obtain()
                val componentActivity = activity as ComponentActivity
                val lifecycleScope = (activity as LifecycleOwner).lifecycleScope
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
                // Sources keep the order listed here when wrapped below.
                val sources = listOf<ObstructionsSource>(
                    DisplayCutoutObstructions(displayConfig, true),
                    androidApiObstructionsProvider,
                    appInfoObstructions,
                    DisplayCutoutObstructions(displayConfig, false),
                    deviceResolver
                )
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
            2 -> return PlacementDataParser.fromMap((payload as VivoInterstitialController).placements)
            3 -> return PlacementDataParser.fromMap((payload as VivoVideoController).placements)
            4 -> return PlacementDataParser.fromMap((payload as VivoRewardedAdapter).placements)
            5 -> return PlacementDataParser.fromMap((payload as VivoSplashAdapter).placements)
            6 -> return (payload as RenderHolder).context.getResources().getBoolean(2131034146)
            7 -> return AppUtils.fromActivity((payload as s0).d as Activity)
            8 -> {
                (payload as WebViewFragment).binding!!.loadingView.setVisibility(4)
                (payload as WebViewFragment).contentView().setVisibility(0)
                return Unit
            }
            9 -> {
                // Only in that region is the listener told, and a blocked start is deferred
                // through startPending rather than dropped.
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
            10 -> return (payload as LazyListState).isScrollInProgress
            11 -> return HtmlBuilder((payload as RendererController).rendererView)
            12 -> {
                val name: String = (payload as MeasurementSession).sdkInfo.name
                // TextUtils.isEmpty is true for both null and "", so either fails here.
                if (TextUtils.isEmpty(name)) {
                    throw IllegalArgumentException("Name is null or empty")
                } else {
                    val version: String = (payload as MeasurementSession).sdkInfo.version
                    if (TextUtils.isEmpty(version)) {
                        throw IllegalArgumentException("Version is null or empty")
                    } else {
                        return Partner(name, version)
                    }
                }
            }
            14 -> {
                val loader = payload as IxbeNiaLoader
                val context = loader.context
                val store = context.getResources().getString(2132017535)

                // Any store string other than these three turns the advertising id off.
                val adID = when (store) {
                    "huawei" -> AdvertisingIdMode.HUAWEI
                    "google" -> AdvertisingIdMode.GOOGLE
                    "amazon" -> AdvertisingIdMode.AMAZON
                    else -> AdvertisingIdMode.DISABLE
                }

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

                loader.sdk.initialize(context, adConfig)
                loader.scope.launch(block = LoadBlock(loader, null))
                return Unit
            }
            15 -> {
                val dir = File((payload as RendererCacheHolder).context.getExternalFilesDir(null), "o7inventoryRendererCache")
                // Clear whatever an earlier session left behind
                if (dir.exists()) {
                    // Only top-level entries are removed, and File.delete leaves non-empty
                    // subdirectories in place.
                    val listFiles = dir.listFiles()
                    if (listFiles != null) {
                        for (file in listFiles) {
                            if (file != null) {
                                file.delete()
                            }
                        }
                    }
                }
                // The evictor caps the cache at 10485760 bytes (10 MiB).
                val cache = SimpleCache(dir, LeastRecentlyUsedCacheEvictor(10485760L), StandaloneDatabaseProvider((payload as RendererCacheHolder).context))
                return cache
            }
            16 -> {
                val options = BitmapFactory.Options()
                val decoder = payload as BitmapFactoryDecoder
                // safeSource records read errors, which are rethrown after each BitmapFactory
                // pass. BitmapFactory itself would only return null or partial data.
                val safeSource = ExceptionCatchingSource(decoder.imageSource.source())
                val bufferedSource = safeSource.buffer()

                // First pass only reads the image bounds and mime type
                options.inJustDecodeBounds = true
                // Both probes read through peek(), leaving bufferedSource itself for the full
                // decode below.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                safeSource.exception?.let { exception -> throw exception }
                options.inJustDecodeBounds = false

                val orientation = if (decoder.exifPolicy.supports(options.outMimeType)) {
                    val exifInterface = ExifInterface(ExifStream(bufferedSource.peek().inputStream()))
                    ExifInfo(exifInterface.isFlipped, exifInterface.rotationDegrees)
                } else {
                    ExifInfo.NONE
                }
                safeSource.exception?.let { exception -> throw exception }
                options.inMutable = false

                val requestOptions = decoder.options
                if (Build.VERSION.SDK_INT >= 26) {
                    if (requestOptions.getExtra(Extras.Key.colorSpace) != null) {
                        options.inPreferredColorSpace = requestOptions.getExtra(Extras.Key.colorSpace)
                    }
                }
                options.inPremultiplied = requestOptions.getExtra(Extras.Key.premultipliedAlpha)
                var config: Bitmap.Config? = requestOptions.getExtra(Extras.Key.bitmapConfig)
                val flipped = orientation.isFlipped
                val rotationDegrees = orientation.rotationDegrees
                // The rotated copy is drawn through a software Canvas, which cannot take a
                // hardware bitmap, so transformed images fall back to ARGB_8888.
                if ((flipped || rotationDegrees > 0) && (config == null || BitmapConfigs.isHardware(config))) {
                    config = Bitmap.Config.ARGB_8888
                }

                // JPEG carries no alpha, so dropping to RGB_565 loses no transparency.
                if (requestOptions.getExtra(Extras.Key.allowRgb565) && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // A source already decoding to RGBA_F16 keeps that depth unless a hardware bitmap
                // was asked for.
                if (Build.VERSION.SDK_INT >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    options.inPreferredConfig = Bitmap.Config.RGBA_F16
                } else {
                    options.inPreferredConfig = config
                }
                val width = options.outWidth
                // When the bounds pass fails to read a size, the image is decoded at full size,
                // unscaled.
                if (width > 0 && options.outHeight > 0) {
                    // For 90 and 270 degrees the sides are swapped so the target size matches the
                    // image as displayed.
                    val outWidth: Int = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        options.outHeight
                    } else {
                        width
                    }
                    val outHeight: Int = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        width
                    } else {
                        options.outHeight
                    }
                    val scale = requestOptions.scale
                    val computeDstSize = DecodeUtils.computeDstSize(outWidth, outHeight, requestOptions.size, scale, requestOptions.getExtra(Extras.Key.maxBitmapSize))
                    // Destination size comes packed as width in the high and height in the low 32 bits
                    val dstWidth = computeDstSize.first
                    val dstHeight = computeDstSize.second
                    // Sample sizes are powers of two. For example, 4000x3000 into 800x600 gives
                    // highestOneBit(5) = 4 on both sides.
                    val widthSample = Integer.highestOneBit(outWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(outHeight / dstHeight)
                    var sampleSize = when (scale.ordinal) {
                        0 -> Math.min(widthSample, heightSample)
                        1 -> Math.max(widthSample, heightSample)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A source smaller than the destination gives highestOneBit(0) = 0, hence the
                    // floor of 1.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    // This is the remaining scale after sampling. For the example above, 800 /
                    // (4000 / 4) = 0.8.
                    val widthRatio = dstWidth / (outWidth / sampleSize.toDouble())
                    val heightRatio = dstHeight / (outHeight / sampleSize.toDouble())
                    var max2 = when (scale.ordinal) {
                        0 -> Math.max(widthRatio, heightRatio)
                        1 -> Math.min(widthRatio, heightRatio)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Inexact requests never upscale past the sampled size.
                    if (requestOptions.precision == Precision.INEXACT && max2 > 1.0) {
                        max2 = 1.0
                    }
                    val unscaled = max2 == 1.0
                    options.inScaled = !unscaled
                    if (!unscaled) {
                        if (max2 > 1.0) {
                            // The ratio inTargetDensity / inDensity is the scale. Using
                            // Int.MAX_VALUE as one side keeps the most precision. For 0.8,
                            // inTargetDensity is about 0.8 * Int.MAX_VALUE.
                            options.inDensity = (Int.MAX_VALUE / max2).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * max2).roundToInt()
                        }
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }
                val decoded = bufferedSource.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
                // Checked before the null check, so a read failure surfaces as its own exception
                // rather than as the generic null-bitmap error.
                safeSource.exception?.let { exception ->
                    throw exception
                }
                if (decoded == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                } else {
                    var peek: Bitmap = decoded
                    val context = requestOptions.context
                    // Density tricks leave the bitmap at an arbitrary density. Resetting it to the
                    // display's keeps BitmapDrawable from rescaling it.
                    peek.setDensity(context.getResources().getDisplayMetrics().densityDpi)
                    if (flipped || rotationDegrees > 0) {
                        val matrix = Matrix()
                        val width2 = peek.getWidth() / 2.0f
                        val height = peek.getHeight() / 2.0f
                        if (flipped) {
                            matrix.postScale(-1.0f, 1.0f, width2, height)
                        }
                        if (rotationDegrees > 0) {
                            matrix.postRotate(rotationDegrees.toFloat(), width2, height)
                        }
                        // After flipping or rotating about the centre, the bounds can sit off the
                        // origin. For a 400x200 bitmap turned 90 degrees they map to left 100, top
                        // -100, so the matrix shifts them back to 0,0.
                        val peek3 = RectF(0.0f, 0.0f, peek.getWidth().toFloat(), peek.getHeight().toFloat())
                        matrix.mapRect(peek3)
                        if (peek3.left != 0.0f || peek3.top != 0.0f) {
                            matrix.postTranslate(-peek3.left, -peek3.top)
                        }
                        // getConfig() can be null for some decoded formats, so ARGB_8888 is the
                        // fallback.
                        val config2 = if (peek.getConfig() != null) peek.getConfig() else Bitmap.Config.ARGB_8888
                        val rotated = if (rotationDegrees == 90 || rotationDegrees == 270) {
                            Bitmap.createBitmap(peek.getHeight(), peek.getWidth(), config2)
                        } else {
                            Bitmap.createBitmap(peek.getWidth(), peek.getHeight(), config2)
                        }
                        Canvas(rotated).drawBitmap(peek, matrix, BitmapPaints.paint)
                        // The unrotated bitmap is no longer referenced once the copy is drawn.
                        peek.recycle()
                        peek = rotated
                    }
                    val drawable = BitmapDrawable(context.getResources(), peek).asImage()
                    return DecodeResult(
                        drawable,
                        options.inSampleSize > 1 || options.inScaled
                    )
                }
            }
            // With no "?" the whole url is split. A part without "=" maps to itself, and a
            // repeated key keeps its last value.
            17 -> return (payload as MraidCommand).url.substringAfter("?").split("&").associate { part ->
                val pair = part.split("=")
                pair.first() to pair.last()
            }
            else -> {
                // listOfNotNull drops the last entry unless state is EXPANDED, so the list has 8
                // or 9 commands.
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
