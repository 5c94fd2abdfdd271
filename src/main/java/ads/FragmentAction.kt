package ads

import androidx.fragment.app.Fragment

/**
 * A callback the playlist screen hands to its paging adapter: [kind] selects the action on
 * [fragment]. Only kind 1 is used.
 */
class FragmentAction(
    val fragment: Fragment,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // No file shows what kind 1 does with the paging adapter's value.
            1 -> Unit
        }
        return Unit
    }
}
