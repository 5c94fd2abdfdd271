package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.lifecycle.ComponentProvider

/**
 * The navigation of the activity, made once per activity by the component provider.
 */
fun findNavigation(activity: FragmentActivity): NavigationImpl =
    ComponentProvider.getComponent(activity) as NavigationImpl

fun Fragment.findNavigation(): NavigationImpl = findNavigation(requireActivity())
