package com.ixtenix.compliance.api.data

import androidx.annotation.Keep

/**
 * "PIPL", "GDPR", "LGPD", "COPPA", "CCPA", "ROTW", "DEFAULT"
 */
@Keep
enum class Regulations {
    PIPL,
    GDPR,
    LGPD,
    COPPA,
    CCPA,
    ROTW,
    DEFAULT
}
