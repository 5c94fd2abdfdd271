/*
 * Works out the current status of a permission and reports request outcomes to a
 * PermissionHandler. resolveRequestState checks the live system grant first. If the permission is
 * not held, it resets a stale stored grant flag, then uses the stored request count and the system
 * rationale flag to choose between AVAILABLE_TO_REQUEST and NOT_AVAILABLE_TO_REQUEST.
 * dispatchRequest either opens the app's system settings page, waits for the activity to resume,
 * then re-resolves and notifies, or reports NOT_AVAILABLE_TO_REQUEST at once. activity and
 * listener are lateinit, so both must be assigned before these calls.
 */
package app.permission

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsLogger
import app.callbacks2.PermissionHandler
import com.ixtenix.talkingfriends.FriendsBaseActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class PermissionRequester(
    val dialogController: PermissionStateHolder,
    internal val repository: PermissionRepository,
    private val analytics: AnalyticsLogger,
    val scope: LifecycleCoroutineScope
) :
    PermissionEvent, PermissionListener {

    /**
     * Receives every result; notifyResult and both branches of dispatchRequest read it.
     */
    internal lateinit var listener: PermissionHandler

    internal val sheetManager = NoOpNavigation()

    lateinit var activity: FriendsBaseActivity

    /**
     * The sheet is closed before the handler sees the result, in every path that uses this helper.
     */
    private fun notifyResult(block: (PermissionHandler) -> Unit) {
        sheetManager.onClose()
        block(listener)
    }

    suspend fun resolveRequestState(permission: Permission): PermissionStatus {
        if (PermissionUtils.hasPermission(activity, permission)) {
            return PermissionStatus.GRANTED
        }

        // Repository calls do their storage work on the caller's thread, so each one is moved onto
        // storageDispatcher here.
        val storedGranted = withContext(repository.storageDispatcher) {
            repository.hasBeenGranted(permission)
        }

        // Reached only when the system no longer holds the permission but the stored flag says
        // granted. The flag is removed, then explicitly written as false, in that order.
        if (storedGranted) {
            withContext(repository.storageDispatcher) {
                repository.removeGranted(permission)
            }
            withContext(repository.storageDispatcher) {
                repository.setGranted(permission, false)
            }
        }

        // Example: request count 2 with no system rationale gives true here, so the result is
        // NOT_AVAILABLE_TO_REQUEST. Request count 0 always gives AVAILABLE_TO_REQUEST.
        return if (shouldShowRationale(permission)) {
            PermissionStatus.NOT_AVAILABLE_TO_REQUEST
        } else {
            PermissionStatus.AVAILABLE_TO_REQUEST
        }
    }

    suspend fun shouldShowRationale(permission: Permission): Boolean {
        val status = withContext(repository.storageDispatcher) {
            repository.getRequestCount(permission)
        }

        // With a count of 0 the system is never asked, so a never-requested permission never
        // counts as blocked. With a count above 0, the result is the inverse of ActivityCompat's
        // rationale flag.
        return if (status > 0) {
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.manifestPermission)
        } else {
            false
        }
    }

    fun dispatchRequest(
        request: PermissionRequest,
        openSettings: Boolean,
        wasDialogShown: Boolean
    ) {

        if (openSettings) {
            val activity = this.activity
            scope.launch {

                // Both fields are set before settings open, so other code can see that a request
                // is parked while the user is away.
                dialogController.pendingRequest = request
                dialogController.applicationSettingsOpened = true
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:${activity.packageName}")
                )

                // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS are added so the settings screen
                // runs as its own task and leaves no history or Recents entry.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

                // If no activity handles the intent, the wait below is skipped, but the status is
                // still re-resolved and reported.
                val settingsStarted = try {
                    activity.startActivity(intent)
                    true
                } catch (ingore: ActivityNotFoundException) {
                    false
                }
                if (settingsStarted) {
                    // wait until the app comes back to the foreground
                    suspendCancellableCoroutine<Unit> { cont ->
                        var paused =
                            activity.lifecycle.currentState != Lifecycle.State.RESUMED
                        // If the activity is already not RESUMED, the first ON_RESUME ends the
                        // wait. Otherwise it must see ON_PAUSE and then ON_RESUME.
                        activity.lifecycle.addObserver(
                            object : LifecycleEventObserver {
                                override fun onStateChanged(
                                    source: LifecycleOwner,
                                    event: Lifecycle.Event
                                ) {
                                    when (event) {
                                        Lifecycle.Event.ON_PAUSE -> {
                                            paused = true
                                        }
                                        Lifecycle.Event.ON_RESUME -> {
                                            if (paused) {
                                                // The observer removes itself before resuming, so
                                                // the continuation is resumed at most once.
                                                source.lifecycle.removeObserver(this)
                                                cont.resume(Unit)
                                            }
                                        }
                                        else -> {
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
                // Cleared only after the return from settings, or right away when settings failed
                // to start.
                dialogController.applicationSettingsOpened = false

                // This assumes the controller's listener is a PermissionRequester; any other type
                // throws ClassCastException.
                val requester = dialogController.listener as PermissionRequester
                requester.scope.launch {
                    val permission = request.permission
                    dialogController.pendingRequest = null
                    // The status is re-resolved from live state, while wasDialogShown is reported
                    // as true whatever the outcome.
                    val status = requester.resolveRequestState(permission)
                    requester.notifyResult {
                        it.notifyResult(
                            PermissionRequestResult(
                                permission = permission,
                                permissionState = status,
                                wasDialogShown = true
                            )
                        )
                    }
                }
            }
        } else {
            // When settings are declined, no status is resolved. The caller's wasDialogShown is
            // passed through with NOT_AVAILABLE_TO_REQUEST.
            sheetManager.onClose()
            listener.notifyResult(
                PermissionRequestResult(
                    permission = request.permission,
                    permissionState = PermissionStatus.NOT_AVAILABLE_TO_REQUEST,
                    wasDialogShown = wasDialogShown
                )
            )
        }
    }
}
