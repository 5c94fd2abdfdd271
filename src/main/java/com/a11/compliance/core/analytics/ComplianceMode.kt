/*
 * Lists two compliance modes; the protected mode has a tag and the unprotected mode's tag is null.
 */
package com.a11.compliance.core.analytics

import androidx.annotation.Keep

@Keep
enum class ComplianceMode(val tag: String?) {
  /**
   * Protected mode.
   */
  PROTECTED("protected"),
  /**
   * Unprotected mode.
   */
  UNPROTECTED(null),
}
