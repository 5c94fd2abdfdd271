package app.coroutines

import android.content.Context

/**
 * True only when the resource text equals this value exactly.
 */
internal fun isChinaGeneral(context: Context): Boolean {
    // Compares a string resource against the China general build value
    return context.getString(2132017542) == "chinageneral"
}
