package compliancedi

import app.scope.ComplianceAppComponent

/**
 * The process's compliance component: the first initialize() builds it, later calls reuse it.
 */
object ComplianceAppComponentHolder {
    var instance: ComplianceAppComponent? = null
}
