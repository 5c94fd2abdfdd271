package com.bugsnag.android

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.RemoteException

object ReceiverUtils {

    @JvmStatic
    fun getActivityManager(ctx: Context): ActivityManager? = try {
        // Returns null both when the lookup throws and when the service is not an ActivityManager.
        ctx.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    } catch (re: RuntimeException) {
        null
    }

    /**
     * Registers a receiver, handling specific exceptions.
     *
     * @param context the context to use
     * @param receiver the receiver to register
     * @param filter the intent filter to use
     * @param logger an optional logger
     * @return the sticky intent for the filter if available
     */
    @JvmStatic
    fun registerReceiverSafe(
        context: Context,
        receiver: BroadcastReceiver,
        filter: IntentFilter,
        logger: Logger? = null
    ): Intent? = try {
        // From Android 14 the receiver is registered as not exported, so other apps cannot send
        // broadcasts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    } catch (se: SecurityException) {
        // Each registration failure is logged and returns null, the same result as a filter with
        // no sticky intent.
        logger?.w("Failed to register receiver", se)
        null
    } catch (se: RemoteException) {
        logger?.w("Failed to register receiver", se)
        null
    } catch (se: IllegalArgumentException) {
        logger?.w("Failed to register receiver", se)
        null
    }

    @JvmStatic
    fun unregisterReceiverSafe(
        context: Context,
        receiver: BroadcastReceiver,
        logger: Logger? = null
    ) {
        // Failures, such as unregistering a receiver that is not registered, are logged instead of
        // thrown.
        try {
            context.unregisterReceiver(receiver)
        } catch (se: SecurityException) {
            logger?.w("Failed to register receiver", se)
        } catch (se: RemoteException) {
            logger?.w("Failed to register receiver", se)
        } catch (se: IllegalArgumentException) {
            logger?.w("Failed to register receiver", se)
        }
    }
}
