package app.calrivo

import android.content.Context

/**
 * The game wall's stored state, one per process. The wall's close button has it saved with the
 * application context.
 */
class IxbeNiaPrefs private constructor() {

    fun save(context: Context) {
        // No file shows what the game wall keeps in its preferences.
    }

    companion object {
        private val instance = IxbeNiaPrefs()

        @JvmStatic
        fun getInstance(): IxbeNiaPrefs = instance
    }
}
