/*
 * Two ImageView extensions start an asynchronous image load into the view, one from a resource id
 * and one from a URL string. Both create the shared loader on first use and keep it in
 * NavigationImageLoader, build a request aimed at the view, apply the shared defaults, take the
 * placeholder and error image from fallbackResId, optionally add a size-based transformation, and
 * enqueue the request without waiting.
 */
package app.imageloader2

import android.widget.ImageView
import app.image.NavigationImageLoader
import app.imageloader.ImageRequestDefaults
import app.imageloader.ModeCallback
import app.imageloader.RequestKeys
import coil3.Image
import coil3.request.ImageRequest
import imaging.ErrorHolder
import ui.imagecache.ImageCacheKey
import coil3.target.ImageViewTarget

/**
 * Returns as soon as the request is enqueued; the ImageViewTarget sets the image on the view
 * later.
 */
fun ImageView.loadUrl(resId: Int, fallbackResId: Int = 2131100183, size:Int?=null)  {
    val newResId = resId
    val applicationContext = context.applicationContext
    var imageLoader = NavigationImageLoader.imageLoader
    // The first caller creates the loader and stores it, so later calls reuse that one instance.
    if (imageLoader == null) {
        imageLoader = ErrorHolder.create(applicationContext)
        NavigationImageLoader.imageLoader = imageLoader
    }
    val context = context
    val builder = ImageRequest.Builder(context)
    builder.data(newResId)
    val fetcherFactory = app.imageloader.RequestKeys.fetcherFactoryKey
    builder.target(ImageViewTarget(this))
    ImageRequestDefaults.applyDefaults(builder)
    builder.placeholder(ModeCallback(fallbackResId, 1) as (ImageRequest) -> Image?)
    // A transformation keyed by the view's context and size is added only when size is non-null;
    // loadUrl(id) with no size skips it.
    size?.let { size ->
        val cacheKeyFactory = ImageCacheKey.factory
        val context = this.context
        val intValue = size
        RequestKeys.setTransformations(
            builder,
            ImageCacheKey(context, intValue)
        )
    }
    // The error image uses the same fallbackResId as the placeholder, differing only in the second
    // ModeCallback argument.
    builder.error(ModeCallback(fallbackResId, 0) as (ImageRequest) -> Image?)
    val request = builder.build()
    imageLoader.enqueue(request)
}

/**
 * Follows the same steps as the resource-id overload, with the URL string as the request data.
 */
fun ImageView.loadUrl(url: String, fallbackResId: Int = 2131100183, size:Int?=null) {

    val applicationContext = context.applicationContext
    var imageLoader = NavigationImageLoader.imageLoader
    if (imageLoader == null) {
        imageLoader = ErrorHolder.create(applicationContext)
        NavigationImageLoader.imageLoader = imageLoader
    }
    val context = context
    val builder = ImageRequest.Builder(context)
    builder.data(url)
    val fetcherFactory = app.imageloader.RequestKeys.fetcherFactoryKey
    builder.target(ImageViewTarget(this))
    ImageRequestDefaults.applyDefaults(builder)
    builder.placeholder(ModeCallback(fallbackResId, 1) as (ImageRequest) -> Image?)
    size?.let { size ->
        val cacheKeyFactory = ImageCacheKey.factory
        val context = this.context
        val intValue = size
        RequestKeys.setTransformations(
            builder,
            ImageCacheKey(context, intValue)
        )
    }
    builder.error(ModeCallback(fallbackResId, 0) as (ImageRequest) -> Image?)
    val request = builder.build()
    imageLoader.enqueue(request)
}
