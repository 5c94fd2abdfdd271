package app.navigation

import app.lifecycle.Destination

/**
 * Navigation that opens panels and other destinations, with an optional request code for a
 * result.
 */
interface PanelNavigator {
    fun navigate(destination: Destination, requestCode: Int?)
}
