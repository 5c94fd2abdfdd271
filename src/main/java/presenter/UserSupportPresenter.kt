package presenter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.buildinfo.AppInfoProvider
import dagger.Lazy
import device.DeviceInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The user-support dialog's logic: a tap on "email" opens the user's mail app with a mail whose
 * body tells support the app, its version, the user id and the device.
 */
class UserSupportPresenter(
    private val deviceInfo: DeviceInfo,
    private val appInfo: Lazy<AppInfoProvider>,
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
) {

    fun onEmailUserSupportClicked() {
        // The facts are gathered off the main thread; the mail app is started on it.
        CoroutineScope(dispatcher).launch {
            val body = mailBody()
            withContext(Dispatchers.Main) {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, context.applicationInfo.loadLabel(context.packageManager).toString())
                    .putExtra(Intent.EXTRA_TEXT, body)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No mail app: nothing opens.
                }
            }
        }
    }

    fun mailBody(): String {
        val info = appInfo.get()
        return "\n\n----\n" +
            "App: " + info.getAppId() + " " + info.getVersionCode() + "\n" +
            "User: " + info.getUidRetriever().getUidOrNull() + "\n" +
            deviceInfo.describe()
    }
}
