/*
 * Reads the manager's current state and returns the manager's own isUpdateNeeded verdict for that
 * state and the request.
 */
package app.compliance4

import update.ComplianceUpdate
import compliancerequests.ComplianceStateManager as StateManager

internal suspend fun isUpdateNeeded(stateManager: StateManager,updateRequest: ComplianceUpdate): Boolean{
     stateManager.let {
         val currentState = it.currentState
         return it.isUpdateNeeded(currentState, updateRequest)
     }
}
