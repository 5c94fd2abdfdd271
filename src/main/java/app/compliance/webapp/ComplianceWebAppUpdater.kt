/*
 * Keeps the compliance web bundle on disk in step with the newest version available, either the
 * one shipped in the app or a newer one listed by remote preference collectors. shouldUpdateState
 * decides whether work is needed. doUpdate then either downloads and unpacks the remote zip or
 * falls back to the shipped bundle and wipes leftover directories. The steps share state through
 * shared preferences: the stored bundle version, the remote-available flag and the bundle-ready
 * flag, which unpacking clears first and sets again only on success.
 */
package app.compliance.webapp

import android.content.Context
import app.analytics.AnalyticsLogger
import app.analytics2.AnalyticsEvent
import app.compliance4.RetryHelper
import common.CollectorType
import common.UpdateResult
import logging.LoggingConfig
import app.json.JsonParser2 as JsonParserFactory
import persistence.PersistenceDataController
import persistence.PersistenceDataControllerImpl
import update.ComplianceUpdate
import app.service.HttpMethod
import com.a11.compliance.api.service.networking.NetworkingService
import com.a11.compliance.core.data.internal.persistence.model.SubjectPreferenceCollector
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesDataProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipException
import java.util.zip.ZipInputStream

// Version of the web bundle that ships with the app
private const val LOCAL_BUNDLE_VERSION = "4.1.10"
/**
 * Preference key for the bundle version currently on disk; every reader treats a missing value as
 * LOCAL_BUNDLE_VERSION. Note that put takes the value first and the key second.
 */
private const val KEY_WEB_BUNDLE_VERSION = "O7Compliance_WebBundleVersion"
/**
 * Set true only after a remote zip has been unpacked completely.
 */
private const val KEY_IS_REMOTE_WEB_BUNDLE_AVAILABLE = "O7Compliance_IsRemoteWebBundleAvailable"

internal class ComplianceWebAppUpdater(
    private val context: Context,
    private val analytics: AnalyticsLogger,
    jsonParser: JsonParserFactory,
    private val networkingService: NetworkingService,
    private val sharedPreferencesDataProvider: SharedPreferencesDataProvider,
    private val persistenceDataController: PersistenceDataController,
    private val internalStoragePath: PreferenceStore,
) : ComplianceUpdater(analytics = analytics, sharedPreferencesDataProvider = sharedPreferencesDataProvider, jsonParser = jsonParser) {

    private val versionComparator = VersionComparator()

    override val vendorListType: CollectorType = CollectorType.PREFERENCE_COLLECTOR_WEBAPP_BUNDLE

    override val retryInterval: RetryInterval = RetryInterval.SECOND

    /**
     * Remote wins only when the best collector beats the shipped version. Otherwise the shipped
     * bundle is recorded as current and both remote bundle directories are deleted.
     */
    override suspend fun doUpdate(update: ComplianceUpdate): UpdateResult {
        LoggingConfig.log("ComplianceWebAppUpdater:doUpdate")

        if (sharedPreferencesDataProvider.getString(KEY_WEB_BUNDLE_VERSION) == null) {
            sharedPreferencesDataProvider.put(LOCAL_BUNDLE_VERSION, KEY_WEB_BUNDLE_VERSION)
        }

        val highestVersionCollector = findHighestVersionCollector()
        if (highestVersionCollector != null) {
            // The check is against the shipped version, while findHighestVersionCollector measures
            // against the stored one. With 4.1.10 shipped, a best collector at 4.2.0 is unpacked
            // and one at 4.1.9 is not.
            val isNewRemoteVersionHigher =
                versionComparator.compare(LOCAL_BUNDLE_VERSION, highestVersionCollector.version) < 0
            if (isNewRemoteVersionHigher) {
                unpackRemoteBundle(highestVersionCollector)
                // REMOTE is returned once unpacking returns, whatever its outcome; success is
                // recorded only in the preference flags.
                return UpdateResult.REMOTE
            }
        }

        LoggingConfig.log("ComplianceWebAppUpdater:doUpdate - take local hardcoded bundle (v$LOCAL_BUNDLE_VERSION)")

        // Cleanup if something is left on disk
        sharedPreferencesDataProvider.put(false, KEY_IS_REMOTE_WEB_BUNDLE_AVAILABLE)
        sharedPreferencesDataProvider.put(LOCAL_BUNDLE_VERSION, KEY_WEB_BUNDLE_VERSION)
        sharedPreferencesDataProvider.setBundleReady(true)
        // deleteRecursively also returns true when the directory is absent, so this is harmless on
        // a clean install.
        File(internalStoragePath.get(), "o7compliance").deleteRecursively()
        File(context.filesDir, ".outfit7/o7compliance").deleteRecursively()

        return UpdateResult.LOCAL
    }

    /**
     * True in two cases: when the stored version is older than the shipped one (for example 4.1.9
     * stored against 4.1.10), or when any remote collector is newer than the stored version.
     */
    override suspend fun shouldUpdateState(update: ComplianceUpdate): Boolean {
        LoggingConfig.log("ComplianceWebAppUpdater:shouldUpdateState")

        var currentUnzippedComplianceBundleVersion = sharedPreferencesDataProvider.getString(KEY_WEB_BUNDLE_VERSION)
        if (currentUnzippedComplianceBundleVersion == null) {
            sharedPreferencesDataProvider.put(LOCAL_BUNDLE_VERSION, KEY_WEB_BUNDLE_VERSION)
            currentUnzippedComplianceBundleVersion = LOCAL_BUNDLE_VERSION
        }

        // The inequality check excludes the equal case, so an already-current shipped bundle falls
        // through to the remote check.
        if (versionComparator.compare(LOCAL_BUNDLE_VERSION, currentUnzippedComplianceBundleVersion) >= 0 &&
            currentUnzippedComplianceBundleVersion != LOCAL_BUNDLE_VERSION
        ) {
            LoggingConfig.log("ComplianceWebAppUpdater:shouldUpdateState = TRUE with local hardcoded version - compliance path different - old $currentUnzippedComplianceBundleVersion vs new $LOCAL_BUNDLE_VERSION, updating")
            return true
        }

        val highestVersionCollector = findHighestVersionCollector()

        if (highestVersionCollector != null) {
            LoggingConfig.log("ComplianceWebAppUpdater:shouldUpdateState = TRUE with version from remote config - compliance path different - old $currentUnzippedComplianceBundleVersion vs new ${highestVersionCollector.version}, updating")
            return true
        }

        LoggingConfig.log("ComplianceWebAppUpdater:shouldUpdateState = FALSE")

        return false
    }

    /**
     * The order is: clear the ready and remote flags, download, wipe the destination, unzip, then
     * set the flags again only on success.
     */
    private suspend fun unpackRemoteBundle(highestVersionCollector: SubjectPreferenceCollector) {
        LoggingConfig.log("ComplianceWebAppUpdater:doUpdate - get remote bundle (v${highestVersionCollector.version})")

        var isRemoteBundleUnpacked = false
        var remoteBundleVersion: String?

        // reset
        sharedPreferencesDataProvider.setBundleReady(false)
        sharedPreferencesDataProvider.put(false, KEY_IS_REMOTE_WEB_BUNDLE_AVAILABLE)
        remoteBundleVersion = highestVersionCollector.version

        // The download runs before anything is deleted. Failures here, including
        // IllegalStateException for a non-upgrade, propagate out of doUpdate.
        val inputStream: InputStream = getRemoteWebBundleInputStream(highestVersionCollector)

        val destination = File(internalStoragePath.get(), "o7compliance")
        // Returns true when the directory did not exist, so only a failed deletion takes the else
        // branch.
        val isDeleted = destination.deleteRecursively()
        if (isDeleted) {
            destination.mkdirs()
            try {
                // Unzipping the contents of the network to the disk
                fun ZipInputStream.unzipTo(destination: File) {
                    if (!destination.isDirectory) throw IOException("Destination is not a directory.")
                    use { zis ->
                        val buffer = ByteArray(1024)
                        var ze = zis.nextEntry
                        while (ze != null) {
                            val newFile = File(destination, ze.name)
                            // Entries must resolve inside the destination. An entry named "../x"
                            // escapes it and raises ZipException, and anything written before that
                            // stays on disk.
                            if (newFile.canonicalPath.startsWith(destination.canonicalPath + File.separator)) {
                                if (ze.isDirectory) {
                                    newFile.mkdirs()
                                } else {
                                    FileOutputStream(newFile).use { fos ->
                                        var len: Int
                                        while (zis.read(buffer).also { len = it } != -1) {
                                            fos.write(buffer, 0, len)
                                        }
                                    }
                                    // Ends the current entry so that nextEntry starts reading at
                                    // the following one.
                                    zis.closeEntry()
                                }
                            } else {
                                throw ZipException("Illegal name: ${ze.name}")
                            }
                            ze = zis.nextEntry
                        }
                    }
                }

                ZipInputStream(inputStream).unzipTo(destination)
                isRemoteBundleUnpacked = true
            } catch (e: Exception) {
                // ZipException is an IOException, so an illegal entry name lands here and counts
                // as a failed unpack.
                if (e is IOException || e is IllegalArgumentException) {
                    LoggingConfig.log("UnpackZipError")
                } else {
                    throw e
                }
            }

            if (isRemoteBundleUnpacked) {
                sharedPreferencesDataProvider.put(true, KEY_IS_REMOTE_WEB_BUNDLE_AVAILABLE)
                sharedPreferencesDataProvider.put(remoteBundleVersion, KEY_WEB_BUNDLE_VERSION)
                sharedPreferencesDataProvider.setBundleReady(true)
            } else {
                LoggingConfig.log("[ComplianceWebAppUpdater] update unpack failed")
                analytics.track(AnalyticsEvent("web-app-updater", "update-unpack-fail"))
            }
            LoggingConfig.log("updateState - isUnpacked = $isRemoteBundleUnpacked")
        } else {
            inputStream.close()
            LoggingConfig.log("[ComplianceWebAppUpdater] update delete failed")
            analytics.track(AnalyticsEvent("web-app-updater", "update-delete-recursive-fail"))
            // Clearing the version makes the next shouldUpdateState or doUpdate re-seed it with
            // the shipped version.
            sharedPreferencesDataProvider.put(null, KEY_WEB_BUNDLE_VERSION)
        }
    }

    /**
     * Keeps a running maximum that starts at the stored version. Because the comparison is strict,
     * a collector equal to it never qualifies, and the first of several equal highest versions
     * wins. With stored 4.1.10 and collectors 4.2.0, 5.0.0 and 4.3.0, the result is 5.0.0.
     */
    private fun findHighestVersionCollector(): SubjectPreferenceCollector? {
        var bestVersionCollector: SubjectPreferenceCollector? = null
        // The cast throws ClassCastException for any other PersistenceDataController
        // implementation.
        val remotePreferenceCollectors = (persistenceDataController as PersistenceDataControllerImpl).loadState().config.collectors

        if (remotePreferenceCollectors != null) {
            var currentUnzippedComplianceBundleVersion: String =
                sharedPreferencesDataProvider.getString(KEY_WEB_BUNDLE_VERSION) ?: LOCAL_BUNDLE_VERSION

            LoggingConfig.log("highestVersionPreferenceCollector - currentUnzippedComplianceBundleVersion = $currentUnzippedComplianceBundleVersion")

            for (currentPreferenceCollector: SubjectPreferenceCollector in remotePreferenceCollectors) {

                val currentV = currentUnzippedComplianceBundleVersion
                val newV = currentPreferenceCollector.version

                if (versionComparator.compare(newV, currentV) > 0) {
                    bestVersionCollector = currentPreferenceCollector
                    currentUnzippedComplianceBundleVersion = newV
                }
            }

            LoggingConfig.log("highestVersionPreferenceCollector - version = $currentUnzippedComplianceBundleVersion")
        }

        return bestVersionCollector
    }

    /**
     * Picks the download strategy from which part of the remote version rises above the stored
     * one. Major is checked before minor.
     */
    private suspend fun getRemoteWebBundleInputStream(highestVersionCollector: SubjectPreferenceCollector): InputStream {
        val currentVersionInput: String = highestVersionCollector.version
        val currentUnzippedComplianceBundleVersion: String =
            sharedPreferencesDataProvider.getString(KEY_WEB_BUNDLE_VERSION) ?: LOCAL_BUNDLE_VERSION
        val currentVersionParts = currentVersionInput.split(".")
        val previousVersionParts = currentUnzippedComplianceBundleVersion.split(".")

        // A version without at least two dot-separated parts, such as "4", fails here with
        // IllegalStateException.
        check(currentVersionParts.size >= 2 && previousVersionParts.size >= 2) { "Failed to compare \"$currentVersionInput\" with \"$currentUnzippedComplianceBundleVersion\". Invalid semantic version." }

        // With 4.1.10 stored, 5.0.0 gives MAJOR and 4.2.0 gives MINOR when compareVersions reports
        // those parts as HIGHER. A change only in the third part gives NONE.
        val higherVersionPart = versionComparator.compareVersions(VersionPart.MAJOR, currentVersionParts, previousVersionParts).takeIf {
            it == VersionComparison.HIGHER
        }?.let {
            VersionPart.MAJOR
        } ?: versionComparator.compareVersions(VersionPart.MINOR, currentVersionParts, previousVersionParts).takeIf {
            it == VersionComparison.HIGHER
        }?.let {
            VersionPart.MINOR
        } ?: VersionPart.NONE

        // A major version change is downloaded with retries, a minor one only once
        return when (higherVersionPart) {
            VersionPart.MAJOR -> {
                RetryHelper.retryWithBackoff {
                    downloadFromUrl(highestVersionCollector.url)
                }
            }
            VersionPart.MINOR -> {
                downloadFromUrl(highestVersionCollector.url)
            }
            // NONE means neither major nor minor rose, and it aborts the update before the
            // destination is touched.
            VersionPart.NONE -> throw IllegalStateException()
        }
    }

    /**
     * The fetch result is cast to InputStream, so a result of any other type fails through the
     * catch below.
     */
    private suspend fun downloadFromUrl(bundleUrl: String): InputStream {
        return try {
            networkingService.fetch(
                method = HttpMethod.GET,
                url = bundleUrl,
            ) as InputStream
        } catch (e: Exception) {
            // Marks the bundle ready again, undoing the reset in unpackRemoteBundle, before the
            // error propagates.
            sharedPreferencesDataProvider.setBundleReady(true)
            throw e
        }
    }
}
