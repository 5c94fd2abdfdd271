package startup

import app.core.helpers.MultiRoleHelper
import boot.BootCompletedHandler
import di.FelisComponentImpl
import felis.di.NotificationLoader
import felis.di.ServiceLocator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The reboot work as a coroutine body: the boot handler records the boot, and the stored local
 * notifications are armed again. The continuation argument is unused.
 */
class RebootTask(
    private val bootHandler: BootCompletedHandler,
    private val helper: MultiRoleHelper,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bootHandler.onBootCompleted()
        // The stored local notifications are read back (in the loader's JSON converter) and get
        // their alarms again.
        val component = ServiceLocator.component as FelisComponentImpl
        helper.e = component.jsonParserProvider.get()
        NotificationLoader(component.notificationStoreProvider.get(), helper).load()
        helper.setAlarms()
    }
}
