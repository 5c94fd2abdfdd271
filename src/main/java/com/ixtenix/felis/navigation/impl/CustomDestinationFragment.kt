/*
 * Forwards to another screen as soon as it is created, asking the navigator to go from this
 * fragment to Destination(7).
 */
package com.ixtenix.felis.navigation.impl

import android.os.Bundle
import androidx.fragment.app.Fragment
import destination.Destination
import extensions.findNavigator

class CustomDestinationFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findNavigator().navigate(this, Destination(7))
    }
}
