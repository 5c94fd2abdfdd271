package app.ads.manager

import ads.inventory.Inventory
import androidx.fragment.app.FragmentActivity
import com.ixtenix.talkingfriends.FriendsBaseActivity

/**
 * Finds an activity's Felis ad manager: the one the game activity keeps in felisAds, as
 * AdsStateListener reads it.
 */
object AdManagers {
    @JvmStatic
    fun from(activity: FragmentActivity): Inventory? = (activity as FriendsBaseActivity).felisAds
}
