package app.consent.delegate

import androidx.fragment.app.FragmentActivity
import app.ads.config.ConsentConfigProvider

/**
 * The consent component that a consent module provides through ServiceLoader; LazyConsentDelegate
 * forwards to it. load runs once, right after the service is found.
 */
interface LoaderService {
    fun load(arg: Unit)

    suspend fun onConsentEvent(): Any?

    suspend fun isConsentRequired(): Boolean

    fun onFragmentAttached(fragmentActivity: FragmentActivity)

    suspend fun showConsentDialog(activity: FragmentActivity)

    fun getConsentSettings(): ConsentConfigProvider?

    suspend fun showSettingsDialog(activity: FragmentActivity)

    suspend fun showPrivacyDialog(activity: FragmentActivity)

    fun getPrivacySettings(): ConsentConfigProvider?
}
