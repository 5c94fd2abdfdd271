package imaging

import android.content.Context
import coil3.ImageLoader
import coil3.network.NetworkFetcher
import network.retrofit.CallFactoryNetworkClient
import okhttp3.OkHttpClient

/**
 * Makes the app's shared image loader, which callers keep in NavigationImageLoader.imageLoader.
 */
object ErrorHolder {

    /**
     * A new loader with coil's defaults, built from the context given (callers pass the
     * application's); it fetches http(s) images through the project's OkHttp network client.
     */
    @JvmStatic
    fun create(context: Context): ImageLoader = ImageLoader.Builder(context)
        .components { add(NetworkFetcher.Factory({ CallFactoryNetworkClient(OkHttpClient()) })) }
        .build()
}
