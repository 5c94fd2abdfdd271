package prefs

import android.content.SharedPreferences
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The platform preferences [prefs] under the name [name], but apply() writes on [dispatcher], with
 * commit(), instead of leaving a write that the platform waits on when an activity pauses. Reads
 * see an applied edit once the dispatcher has run it.
 */
class AsyncSharedPreferences(
    val name: String,
    private val prefs: SharedPreferences,
    private val dispatcher: CoroutineDispatcher,
) : SharedPreferences by prefs {
    override fun edit(): SharedPreferences.Editor = Editor(prefs.edit())

    private inner class Editor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor by editor {
        override fun putString(key: String, value: String?) = apply { editor.putString(key, value) }

        override fun putStringSet(key: String, values: Set<String>?) = apply { editor.putStringSet(key, values) }

        override fun putInt(key: String, value: Int) = apply { editor.putInt(key, value) }

        override fun putLong(key: String, value: Long) = apply { editor.putLong(key, value) }

        override fun putFloat(key: String, value: Float) = apply { editor.putFloat(key, value) }

        override fun putBoolean(key: String, value: Boolean) = apply { editor.putBoolean(key, value) }

        override fun remove(key: String) = apply { editor.remove(key) }

        override fun clear() = apply { editor.clear() }

        override fun apply() {
            dispatcher.dispatch(EmptyCoroutineContext, Runnable { editor.commit() })
        }
    }
}
