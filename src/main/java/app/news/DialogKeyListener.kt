package app.news

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Key listener of the promo dialog, which can't be cancelled: a released back key goes to the
 * dialog's NewsGridManager, and the key counts as handled when the manager consumed it.
 */
class DialogKeyListener : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP) return false
        return (dialog as VivoVideoLoadContinuation).manager.handleBack()
    }
}
