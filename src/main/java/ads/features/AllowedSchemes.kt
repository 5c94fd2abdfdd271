package ads.features

import ads.options.ExternalActionType
import java.util.EnumSet

/**
 * The external actions ads may start (phone calls, texts...). None is allowed until added.
 */
object AllowedSchemes {
    @JvmField
    val schemes: MutableSet<ExternalActionType> = EnumSet.noneOf(ExternalActionType::class.java)
}
