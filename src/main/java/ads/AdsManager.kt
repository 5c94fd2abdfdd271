package ads

/**
 * The SDK's ads manager, as the component binds it and the ad-config observer takes it. No caller
 * reads a member of it, so it carries none.
 */
interface AdsManager
