package app.news

import android.app.Activity
import android.app.Dialog

/**
 * The dialog on the activity that NewsGridManager puts its promo screens in; the manager sets its
 * content, key listener and background.
 */
class VivoVideoLoadContinuation(@JvmField val manager: NewsGridManager, activity: Activity) : Dialog(activity)
