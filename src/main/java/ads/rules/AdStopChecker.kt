/*
 * Decides whether ads of one type are blocked by stop rules.
 */
package ads.rules

import ads.type.AdType

internal object AdStopChecker {
    @JvmStatic
    fun isAdTypeStopped(adType: AdType): Boolean {
        val stopTime = StopAdRule.stoppedAdTypes[adType]
        if (stopTime != null) {
            // Expired stop times still yield true under stopAll.
            return stopTime.toLong() > System.currentTimeMillis() || StopAdRule.stopAll
        }
        return StopAdRule.stopAll
    }
}
