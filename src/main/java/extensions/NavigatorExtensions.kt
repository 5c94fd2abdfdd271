package extensions

import androidx.fragment.app.Fragment
import app.navigation.Navigator
import app.navigation.findNavigation

/**
 * The navigator of the screen that hosts this fragment.
 */
fun Fragment.findNavigator(): Navigator = findNavigation()
