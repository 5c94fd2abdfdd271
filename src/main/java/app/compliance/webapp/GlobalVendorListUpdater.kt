/*
 * Keeps the persisted TCF global vendor list up to date. shouldUpdateState seeds storage from the
 * bundled gvl.json asset when no list version is stored. It then compares the "pV" and "gVLV"
 * values from the "consent_tcf20" collector's config with the stored tcfPolicyVersion and
 * gvlVersion. doUpdate downloads the list from the config's "gVLU" URL, parses it and saves it.
 * The collector is read again from persisted state on each lookup, so every step sees the latest
 * stored config.
 */
package app.compliance.webapp

import android.content.Context
import android.content.res.AssetManager
import com.a11.compliance.core.data.internal.persistence.model.SubjectPreferenceCollector
import com.a11.compliance.core.data.internal.persistence.model.tcf.GlobalVendorList
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesDataProvider
import app.analytics.AnalyticsLogger
import common.CollectorType
import common.UpdateResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.LoggingConfig
import com.a11.compliance.api.service.networking.NetworkingService
import app.json.JsonParser2 as JsonParserFactory
import persistence.PersistenceDataController
import app.compliance4.RetryHelper
import app.service.HttpMethod
import update.ComplianceUpdate
import java.io.InputStream

class GlobalVendorListUpdater(
  analytics: AnalyticsLogger,
  internal val context: Context,
  internal val networkingService: NetworkingService,
  sharedPreferencesDataProvider: SharedPreferencesDataProvider,
  internal val persistenceDataController: PersistenceDataController,
  internal val jsonParser: JsonParserFactory,
  private val storageDispatcher: CoroutineDispatcher,
) :
  ComplianceUpdater(
    analytics,
    sharedPreferencesDataProvider,
    jsonParser,
  ) {
  override val vendorListType: CollectorType =
    CollectorType.GDPR_TCF20_GLOBAL_VENDOR_LIST

  override val retryInterval: RetryInterval = RetryInterval.SECOND

  override suspend fun doUpdate(update: ComplianceUpdate): UpdateResult {
    if (LoggingConfig.isEnabled) LoggingConfig.fileLogger.log("GlobalVendorListUpdater:doUpdate")
    // Fetch the remote global vendor list, retrying with backoff
    val gvlJson: InputStream = RetryHelper.retryWithBackoff {
      // The URL is looked up inside the retried block. A missing collector or config makes the
      // non-null assertion throw.
      networkingService.fetch(HttpMethod.GET, getRemoteGvlUrl()!!) as InputStream
    }
    // A null parse result throws here, so nothing is saved.
    val globalVendorList = parse(gvlJson, GlobalVendorList::class.java)!!
    persistenceDataController.saveGlobalVendorList(globalVendorList)
    // The result is always reported as REMOTE, because this path only succeeds after a network
    // fetch.
    return UpdateResult.REMOTE
  }

  override suspend fun shouldUpdateState(update: ComplianceUpdate): Boolean {
    if (LoggingConfig.isEnabled) LoggingConfig.fileLogger.log("GlobalVendorListUpdater:shouldUpdateState")
    val tcfCollector = findTcfCollector()
    // Without the TCF collector no seeding or comparison happens and the update is skipped.
    tcfCollector ?: run {
      if (LoggingConfig.isEnabled) LoggingConfig.fileLogger.log("shouldUpdateState - TCF v2.0 consent tool not present")
      return false
    }
    tcfCollector.let {
      // The gvlVersion read further down is asserted non-null, so that read relies on this seeding
      // step storing a version.
      if (persistenceDataController.loadState().tcfState.gvlVersion == null) {
        // Nothing persisted yet, store the local vendor list first
        persistLocalFile()
      }
      // Get current persisted TCF state values
      val localTcfPolicyVersion = persistenceDataController.loadState().tcfState.tcfPolicyVersion
      // Compare with current collector state TCF values
      val remoteTcfPolicyVersion = findTcfCollector()?.config?.get("pV") as Int?
      // Update if the remote version number is greater than the local version number
      remoteTcfPolicyVersion?.let { tcfVers ->
        if (tcfVers > localTcfPolicyVersion) {
          // The policy version is checked first. For example, local 2 and remote 4 return true
          // without looking at gvlVersion.
          if (LoggingConfig.isEnabled) LoggingConfig.fileLogger.log("GlobalVendorListUpdater:shouldUpdateState = TRUE - localTcfPolicyVersion = $localTcfPolicyVersion, remoteTcfPolicyVersion = $tcfVers")
          return true
        }
      }

      // Get current persisted TCF state values
      val localGvlVersion = persistenceDataController.loadState().tcfState.gvlVersion!!
      // Compare with current collector state TCF values
      val remoteGvlVersion = findTcfCollector()?.config?.get("gVLV") as Int?
      // Update if the remote version number is greater than the local version number
      remoteGvlVersion?.let { gvlVers ->
        if (gvlVers > localGvlVersion) {
          // For example, local 100 and remote 101 trigger an update. Equal, lower or absent remote
          // values fall through.
          if (LoggingConfig.isEnabled) LoggingConfig.fileLogger.log("GlobalVendorListUpdater:shouldUpdateState = TRUE - localGvlVersion = $localGvlVersion, remoteGvlVersion = $gvlVers")
          return true
        }
      }
    }
    // This is also reached when the config has no "pV" or "gVLV" entries. A non-Int value would
    // fail the cast instead.
    if (LoggingConfig.isEnabled) LoggingConfig.fileLogger.log("GlobalVendorListUpdater:shouldUpdateState = FALSE - local versions are higher")
    return false
  }

  /**
   * Returns the first collector with id "consent_tcf20". Returns null when the collectors list is
   * null or nothing matches.
   */
  fun findTcfCollector(): SubjectPreferenceCollector? {
    var tcfData: SubjectPreferenceCollector? = null
    persistenceDataController.loadState().consentState.collectors?.let {
      tcfData = it.firstOrNull { subject -> subject.id == "consent_tcf20" }
    }
    return tcfData
  }

  /**
   * Returns null when there is no collector or config. A config without a "gVLU" string fails the
   * cast.
   */
  internal fun getRemoteGvlUrl(): String? =
    findTcfCollector()?.config?.let { it["gVLU"] as String }

  private suspend fun persistLocalFile() {
    // The asset read and the save both run on storageDispatcher.
    withContext(storageDispatcher) {
      val localGvl = parse(readFile(context.assets, "gvl.json").byteInputStream(), GlobalVendorList::class.java)!!
      persistenceDataController.saveGlobalVendorList(localGvl)
    }
  }

  /**
   * Reads the whole asset as text, and use closes the reader even on failure.
   */
  internal fun readFile(assetManager: AssetManager, fileName: String): String =
    assetManager.open(fileName).bufferedReader().use { it.readText() }
}
