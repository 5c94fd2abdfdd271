/*
 * Runs a background job that loads configuration with a GET request, using a loader taken from the
 * shared controller holder, and passes the response body to an update service. Any throwable is
 * logged and makes WorkManager retry the job. The companion schedules the job as one unique
 * request that needs a network connection and retries with linear backoff.
 */
package com.ixtenix.inventory.navidad.o7.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import ad.factory.ControllerHolder
import ads.config.ConfigLoader
import ads.config.UpdateService
import app.service.HttpMethod
import java.util.concurrent.TimeUnit
import kotlin.time.Duration

class ConfigUpdateWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    private val restPath = "/rest/nC/v1"
    private val configKey = "YOUR_CONFIG_KEY"
    private val headers = mapOf(
        "Accept" to "application/json",
        "Content-Type" to "application/json"
    )

    override suspend fun doWork(): Result {
        return try {
            val controller = ControllerHolder.instance
            // Both providers are cast to their expected types, so a provider of another type
            // throws and leads to a retry.
            val body = (controller.configLoaderProvider.get() as ConfigLoader).load(
                HttpMethod.GET,
                restPath,
                body = null,
                urlParams = emptyMap(),
                headers = headers,
                cacheKey = configKey
            )
            // use closes the body after the update, also when the update throws.
            body.use { (controller.environmentFactoryProvider.get() as UpdateService).update(it) }
            Result.success()
        } catch (error: Throwable) {
            ControllerHolder.instance.logger.get().log(error.toString())
            Result.retry()
        }
    }

    companion object ConfigUpdateScheduler {
        private const val UNIQUE_TAG = "NAVIDAD_CONFIG_UNIQUE"

        /**
         * Linear backoff adds retryDelay for each attempt, so a delay of 30 seconds gives retries
         * about 30, 60 and 90 seconds after successive failures.
         */
        fun enqueue(workManager: WorkManager, retryDelay: Duration) {
            val request = OneTimeWorkRequestBuilder<ConfigUpdateWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    retryDelay.inWholeMilliseconds,
                    TimeUnit.MILLISECONDS
                )
                .addTag(UNIQUE_TAG)
                .build()
            // REPLACE cancels any unfinished work under the same name, so only the latest request
            // stays queued.
            workManager.enqueueUniqueWork(UNIQUE_TAG, ExistingWorkPolicy.REPLACE, request)
        }
    }
}
