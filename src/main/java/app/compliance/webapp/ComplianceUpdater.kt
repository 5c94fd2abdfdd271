package app.compliance.webapp

import app.analytics.AnalyticsLogger
import app.json.JsonParser2 as JsonParserFactory
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesDataProvider
import common.CollectorType
import common.UpdateResult
import java.io.InputStream
import update.ComplianceUpdate

/**
 * One part of the compliance data that an update request may renew: shouldUpdateState tells
 * whether the stored copy is out of date, doUpdate renews it and says where the data came from.
 */
abstract class ComplianceUpdater(
    analytics: AnalyticsLogger,
    sharedPreferencesDataProvider: SharedPreferencesDataProvider,
    private val jsonParser: JsonParserFactory,
) {
    abstract val vendorListType: CollectorType

    abstract val retryInterval: RetryInterval

    abstract suspend fun doUpdate(update: ComplianceUpdate): UpdateResult

    abstract suspend fun shouldUpdateState(update: ComplianceUpdate): Boolean

    /** Reads the whole stream as JSON text into clz; null for a JSON null. */
    @Suppress("UNCHECKED_CAST")
    fun <T> parse(input: InputStream, clz: Class<T>): T? =
        jsonParser.fromJson(clz, input.bufferedReader().use { it.readText() }) as T?
}
