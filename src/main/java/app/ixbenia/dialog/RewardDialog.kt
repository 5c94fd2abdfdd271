package app.ixbenia.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView

/**
 * The dialog that shows the amount of a collected game-wall reward; its content view is set and
 * [valueText] found by the click handler that opens it.
 */
class RewardDialog(context: Context) : Dialog(context) {
    lateinit var valueText: TextView
}
