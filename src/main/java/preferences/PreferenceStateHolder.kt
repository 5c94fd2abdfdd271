package preferences

import app.compliance.CheckerFactory
import com.a11.compliance.api.data.PreferencesRepository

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
}
