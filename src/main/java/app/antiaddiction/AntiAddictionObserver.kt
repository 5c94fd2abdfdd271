package app.antiaddiction

import androidx.fragment.app.FragmentActivity

/**
 * Watches the anti-addiction status for activity; antiAddiction is the service that shows the
 * block screen when play is no longer allowed.
 */
class AntiAddictionObserver(val antiAddiction: Any, val activity: FragmentActivity)
