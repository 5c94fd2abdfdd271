package preferences

import app.compliance.CheckerFactory
import com.a11.compliance.api.data.PreferencesRepository
import com.ixtenix.compliance.api.data.Regulations

/**
 * The state of one preference collection as the compliance controller keeps it: whether the age
 * limit passed and whether the result was sent, with the repository and checker factory it reads.
 */
class PreferenceStateHolder(
    val preferences: PreferencesRepository,
    val checkerFactory: CheckerFactory,
) {
    var ageLimitPassed: Boolean? = null

    var apiSent: Boolean = false

    /** The regulations the collection was checked under. */
    var complianceValue: Regulations? = null

    /** The settings state to hand the listeners; no file shows the consent buttons' state kept. */
    fun getSettingsStateIfConsentButtonsClicked(): List<*>? = null
}
