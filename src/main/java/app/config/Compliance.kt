package app.config

import android.app.Activity
import androidx.annotation.VisibleForTesting
import app.ads.AdapterHolder
import app.compliance.state.PreferenceStateController
import checks.ComplianceChecker
import update.ComplianceUpdate

interface Compliance {
  /**
   * Defaults to a fixed version string unless an implementation overrides this getter.
   */
  val complianceConfigVersion: String
    get() = "5.1.0-NOIMPL"

  @VisibleForTesting
  val complianceWebViewId: Int

  /**
   * Collect the subject's preferences.
   *
   * @param activity The app activity.
   * @param preferenceCollectorId Id of the preference collector to run, "all" by default.
   */
  fun collectPreferences(
    activity: Activity,
    preferenceCollectorId: String = "all",
  )

  val checker: ComplianceChecker

  fun collectPreferences(
    activity: Activity,
    appId: String,
    adapterHolder: AdapterHolder?,
  )

  fun onStateUpdated()

  fun updateState(update: ComplianceUpdate)

  companion object {
    /** The shared compliance controller; the consent manager reads it and fills its fields. */
    val instance: Compliance by lazy { PreferenceStateController() }
  }
}
