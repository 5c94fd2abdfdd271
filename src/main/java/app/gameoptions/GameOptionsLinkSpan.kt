package app.gameoptions

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.net.toUri
import app.dispatch3.UrlOpener
import app.urls.normalizeUrl
import com.ixtenix.talkingfriends.FriendsBaseActivity
import felis.di.ServiceLocator

/**
 * Opens the normalized link in a browser only when connectivity is enabled. Offline it shows a
 * dialog instead, which requires the view's context to be a FriendsBaseActivity.
 */
class GameOptionsLinkSpan(private val  gameOptionsView: GameOptionsView, private val urlSpan: URLSpan): ClickableSpan() {
    override fun onClick(view: View) {
        if (ServiceLocator.getNetworkServices().connectivityObserver.getConnectivityState().isConnected){
            UrlOpener.openUrlInBrowser(
                gameOptionsView.context,
                urlSpan.url.normalizeUrl().toUri()
            )
        } else (gameOptionsView.context as FriendsBaseActivity).run {
            checkAndOpenDialog(-9)
        }
    }
}
