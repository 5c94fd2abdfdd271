package ads.rtb.payload

import androidx.annotation.Keep

/**
 * Values an ad unit's adapters fall back to when their own config leaves them out.
 */
@Keep
class AdDefaults(val priority: Int = 0, val maxAds: Int? = null, val retryCount: Int? = null)
