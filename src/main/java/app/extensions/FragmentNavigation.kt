package app.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The NavController of the nav host that holds this fragment. */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
