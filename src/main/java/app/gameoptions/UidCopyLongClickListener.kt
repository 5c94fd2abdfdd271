/*
 * On a long press, shows a toast and then copies the current UID to the clipboard as plain text.
 * The UID is read from the compliance state, cast to AppLifecycleTracker, so a state of another
 * type throws ClassCastException. Returning true consumes the long click.
 */
package app.gameoptions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.buildinfo.AppLifecycleTracker
import felis.di.ServiceLocator

class UidCopyLongClickListener(
    private val uiStateManager: GameOptionsView
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        Toast.makeText(uiStateManager.context, "UID Copied to clipboard", Toast.LENGTH_LONG).show()

        val clipboard: ClipboardManager =
            uiStateManager.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData =
            ClipData.newPlainText(
                "Examplecorp UID",
                (ServiceLocator.getComplianceState() as AppLifecycleTracker).uidRetriever.retrieveUid()
            )
        clipboard.setPrimaryClip(clip)
        return true
    }
}
