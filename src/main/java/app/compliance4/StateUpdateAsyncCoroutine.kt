/*
 * Passes an update request to the state manager's updateStateAsync and suspends until that call
 * returns.
 */
package app.compliance4

import update.ComplianceUpdate
import compliancerequests.ComplianceStateManager as StateManager

internal suspend fun stateUpdateAsync(stateManager: StateManager,updateRequest: ComplianceUpdate){
    stateManager.updateStateAsync(updateRequest)
}
