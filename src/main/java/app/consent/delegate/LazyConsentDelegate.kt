package app.consent.delegate

import androidx.fragment.app.FragmentActivity
import app.ads.config.ConsentConfigProvider
import ads.vast.renderer.ProviderFactory

/**
 * Forwards consent calls to a lazily created [ConsentComponent];
 * every call is skipped when no component is available.
 */
object LazyConsentDelegate : LoaderService {
  /**
   * Built on the first getDelegate call and then reused. Kotlin's default lazy is synchronized, so
   * concurrent first calls create it once.
   */
  private val delegateLazy = lazy(ProviderFactory(2))

  override fun load(
    arg: Unit,
  ) {
    // Nothing to load here; the delegate is created on first use.
  }

  override suspend fun onConsentEvent(): Any? {
    val delegate = getDelegate()
    return delegate?.onConsentEvent()
  }

  /**
   * Without a delegate, consent is reported as not required.
   */
  override suspend fun isConsentRequired(): Boolean =
    getDelegate()?.isConsentRequired() ?: false

  override fun onFragmentAttached(fragmentActivity: FragmentActivity) {
    getDelegate()?.onFragmentAttached(fragmentActivity)
  }

  override suspend fun showConsentDialog(activity: FragmentActivity) {
    getDelegate()?.showConsentDialog(activity)
  }

  override fun getConsentSettings(): ConsentConfigProvider? = getDelegate()?.getConsentSettings()

  override suspend fun showSettingsDialog(activity: FragmentActivity) {
    val d = getDelegate()
    d?.showSettingsDialog(activity)
  }

  override suspend fun showPrivacyDialog(activity: FragmentActivity) {
    getDelegate()?.showPrivacyDialog(activity)
  }

  override fun getPrivacySettings(): ConsentConfigProvider? = getDelegate()?.getPrivacySettings()

  /**
   * A null result makes every forwarding call above a no-op.
   */
  fun getDelegate(): LoaderService? {
    return delegateLazy.value as LoaderService?
  }
}
