/*
 * Dispatches view clicks to one of many actions chosen by the integer type fixed at construction,
 * so one listener class serves fragments, popups, dialogs, list items, player views and ad
 * holders. Each branch casts target to the class its type expects, so a mismatched pair throws
 * ClassCastException only when the click arrives. Most branches hand straight off to the target
 * (navigate up, fire a state action, dismiss, refresh). The sound, close and reward branches also
 * read or write SharedPreferences, log analytics events or open another screen. The reward branch
 * builds a dialog whose close button is wired back to this class with type 26.
 */
package app.clicks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import app.activity.ActivityUtils
import app.analytics.AnalyticsLogger
import app.dialog.ConfirmDialog
import app.events.CloseEvent
import app.featured.FeaturedItem
import app.featured.ShowCaseMediaItem
import app.navigation.findNavigation
import app.ixbenia.IxbeNiaView
import app.ixbenia.dialog.RewardDialog
import app.ixbenia.events.RewardEvent
import app.ixbenia.view.IxbeNiaCardViewHolder
import app.ixbenia.view.IxbeNiaVideoViewHolder
import app.ixbenia.view.IxbeNiaViewHolder
import app.calrivo.IxbeNiaPrefs
import app.navigation.Navigator
import app.obstructions.BaseDataFragment
import app.popup2.PopupView2
import app.refresh.Refreshable
import app.sharing.BuyInterface
import app.ui.binding2.CardBinding
import app.widgets.BannerAdapter
import com.jwplayer.ui.views.CastingMenuView
import com.jwplayer.ui.views.ChaptersView
import com.jwplayer.ui.views.ControlsContainerView
import com.jwplayer.ui.views.LogoView
import com.ixtenix.felis.ixbenia.data.GWReward
import com.ixtenix.felis.loadingscreen.AgeReminderFragment
import com.ixtenix.felis.ui.webview.WebViewFragment
import com.ixtenix.felis.videogallery.jw.ui.screen.showcase.ShowCaseFragment
import com.ixtenix.promo.news.ui.NewsVideoView
import com.ixtenix.talkingfriends.FriendsBaseActivity
import com.ixtenix.talkingfriends.R
import com.ixtenix.talkingfriends.gui.PopupView
import com.ixtenix.talkingfriends.gui.view.wardrobe.offers.WardrobeAction
import com.ixtenix.talkingfriends.gui.view.wardrobe.view.WardrobeItemButtonsLineView
import felis.di.ServiceLocator

/**
 * The pair given here is the only state, so one instance can serve every click on its view;
 * nothing checks the pair until the casts in onClick run.
 */
class ClickHandler(val target: Any, val type: Int) : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        // Any value without its own branch, such as the 26 used for the reward dialog close
        // button, reaches the else branch and must carry a RewardDialog.
        when (type)
        {
            0 -> (target as AgeReminderFragment).findNavigation().navigateUp()
            // Navigates from inside the Navigator's navigate block rather than calling the
            // NavController directly.
            1 -> findNavigation(target as FriendsBaseActivity).run { navigate { navController.navigate(R.id.capacity_gcItem) } }
            // Passes only the featured mediaId to the callback, not the item itself.
            2 -> (target as FeaturedItem).let { it.listener.invoke(it.featured.mediaId) }
            3 -> (target as ShowCaseMediaItem).let { it.listener.invoke(it.itemClick) }
            // Fires the popup's close action; if stateManager or uiActionClose is null the click
            // does nothing. Type 9 does the same for PopupView.
            4 -> (target as PopupView2).let { popupView ->
                popupView.stateManager?.let { stateMachine ->
                    popupView.uiActionClose?.let { stateAction ->
                        stateMachine.fireAction(stateAction)
                    }
                }
            }
            5 -> (target as ShowCaseFragment).showGame()
            // Toggles sound for the news video and keeps the choice in the NewsHelper.VideoNews
            // preferences under soundPreference, the same key type 25 uses, so both share one mute
            // setting; a missing key counts as unmuted.
            6 -> (target as NewsVideoView).let { newsVideoView ->
                val sharedPreferences = newsVideoView.context.getSharedPreferences("NewsHelper.VideoNews", Context.MODE_PRIVATE)
                val unmuted = sharedPreferences.getBoolean("soundPreference", true)
                // With no player attached, neither the volume, the stored preference nor the icon
                // changes.
                newsVideoView.player?.let { player ->
                    if (unmuted)
                    {
                        // Muting sets volume to 0 and stores false; unmuting restores 0.8 rather
                        // than full volume and stores true, and the icon is swapped to match.
                        player.volume = 0f
                        sharedPreferences.edit().putBoolean("soundPreference", false).apply()
                        newsVideoView.coverImage.setImageResource(2131231296)
                    }
                    else
                    {
                        player.volume = 0.8f
                        sharedPreferences.edit().putBoolean("soundPreference", true).apply()
                        newsVideoView.coverImage.setImageResource(2131231297)
                    }
                }
            }
            7 -> (target as BaseDataFragment<*, *>).findNavigation().navigateUp()
            8 -> (target as Refreshable).refresh()
            9 -> (target as PopupView).let { popupView ->
                popupView.stateManager?.let { stateMachine ->
                    popupView.uiActionClose?.let { stateAction ->
                        stateMachine.fireAction(stateAction)
                    }
                }
            }
            10 -> (target as ConfirmDialog).dismiss()
            // Toggles between VISIBLE and GONE; a view that is INVISIBLE becomes VISIBLE.
            11 -> (target as CardBinding).versionTitle.let { optionsUidText ->
                optionsUidText.visibility = if (optionsUidText.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            // The NavController is found from the clicked view, so a null view throws here; target
            // must be a NavDirections.
            12 -> Navigation.findNavController(view!!).navigate(target as NavDirections)
            13 -> (target as BuyInterface).dialog.show()
            // A disabled line view ignores the click, so no purchase flow is started.
            14 -> (target as WardrobeItemButtonsLineView).let { view ->
                if (view.isEnabled)
                {
                    view.stateManager.fireAction(WardrobeAction.OPEN_BUY_GC)
                }
            }
            15 -> {
                val webViewFragment = target as WebViewFragment
                // Set before navigating up so the flag is already in place when the fragment is
                // left.
                webViewFragment.canReload = true
                (webViewFragment).findNavigation().navigateUp()
            }
            16 -> (target as CastingMenuView).w.setMenuVisible(false)
            // Closes the chapters menu first, then resumes playback.
            17 -> (target as ChaptersView).w.let { chaptersViewModel ->
                chaptersViewModel.setMenuVisible(false)
                chaptersViewModel.playbackControl.resume()
            }
            18 -> (target as ControlsContainerView).i()
            19 -> (target as LogoView).let { logoView ->
                val uri = Uri.parse(logoView.x.config.clickUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                logoView.context.startActivity(intent)
            }
            // A BannerAdapter without a clickAction ignores the click.
            21 -> (target as BannerAdapter).clickAction?.run()
            22 -> (target as IxbeNiaView).let { ixbeNiaView ->
                view!!.isEnabled = false
                // When callbacks are set, they hide the banner and hear of the close before system
                // UI is updated, the close is logged, prefs are saved and the view is dismissed.
                ixbeNiaView.callbacks?.let { adCallbacks ->
                    adCallbacks.hideIxbeNiaAdBanner()
                    adCallbacks.onIxbeNiaWillClose()
                }
                ActivityUtils.updateSystemUi(ixbeNiaView.hostActivity(), true)
                (ServiceLocator.getAnalytics() as AnalyticsLogger).logEvent(CloseEvent("close"))
                IxbeNiaPrefs.getInstance().save(ixbeNiaView.hostActivity().applicationContext)
                ixbeNiaView.dismissIxbeNia(true)
            }

            // Forwards the tap to actionButton, so a card tap runs whatever listener that button
            // has.
            23 -> (target as IxbeNiaCardViewHolder).actionButton.performClick()
            24 -> {
                val holder = (target as IxbeNiaViewHolder)

                holder.rewardManager.let { rewardManager ->
                    val rewardAvailable = rewardManager.rewardAvailable
                    // rewardAvailable is a nullable Boolean; null counts as no reward and the
                    // whole branch does nothing.
                    if (rewardAvailable != null && rewardAvailable)
                    {
                        // The collect time in milliseconds is written with commit, which finishes
                        // synchronously before the reward is granted.
                        val currentTimeMillis = System.currentTimeMillis()
                        val sharedPreferences = rewardManager.context.getSharedPreferences("o7gamewall", Context.MODE_PRIVATE)
                        if (sharedPreferences != null && !TextUtils.isEmpty("rewardIcon"))
                        {
                            val editor = sharedPreferences.edit()
                            editor.putLong("rewardIcon", currentTimeMillis)
                            editor.commit()
                        }

                        // Grants the reward, then reports it to callbacks as JSON and to analytics
                        // as a free gc reward, in that order.
                        rewardManager.grantReward(rewardManager.reward)

                        // The same amount fills both amount fields of GWReward; a reward of 50
                        // gives 50 in each.
                        rewardManager.callbacks.onRewardCollect(rewardManager.reward.amount.let { amount ->
                            GWReward(amount, amount, "reward", "reward", "reward", "", "gc")
                        }.toJson())

                        (ServiceLocator.getAnalytics() as AnalyticsLogger).logEvent(
                            RewardEvent(
                                "gc",
                                "reward-gw",
                                isRewarded = true,
                                priceType = "free",
                                amount = rewardManager.reward.amount.toLong(),
                            )
                        )

                        // The dialog is built once per presenter and cached in rewardDialog; later
                        // rewards reuse it and only update its text.
                        holder.presenter.let { presenter ->
                            if (presenter.rewardDialog == null)
                            {
                                RewardDialog(presenter.context).let { dialog ->
                                    dialog.setContentView(R.layout.dialog_rewarded_price)
                                    // Type 26 has no branch of its own, so this close button
                                    // dismisses the RewardDialog through the else branch.
                                    dialog.findViewById<View>(R.id.close)!!.setOnClickListener(ClickHandler(dialog, 26))
                                    dialog.valueText = dialog.findViewById<TextView>(R.id.valueText)!!

                                    presenter.rewardDialog = dialog
                                }
                            }

                            // Text comes from presenter.reward, not rewardManager.reward; an
                            // amount of 50 shows "+ 50 ".
                            presenter.rewardDialog!!.valueText.text = "+ ${presenter.reward.amount} "
                            presenter.rewardDialog!!.show()
                        }
                    }
                }
            }
            25 -> {
                val holder = (target as IxbeNiaVideoViewHolder)
                // Shares soundPreference with type 6, so muting here also mutes news videos; the
                // icon updated is soundIcon instead of coverImage.
                val sharedPreferences = holder.itemView.context.getSharedPreferences("NewsHelper.VideoNews", Context.MODE_PRIVATE)
                val unmuted = sharedPreferences.getBoolean("soundPreference", true)
                holder.player?.let { player ->
                    if (unmuted)
                    {
                        player.volume = 0f
                        sharedPreferences.edit().putBoolean("soundPreference", false).apply()
                        holder.soundIcon.setImageResource(2131231079)
                    }
                    else
                    {
                        player.volume = 0.8f
                        sharedPreferences.edit().putBoolean("soundPreference", true).apply()
                        holder.soundIcon.setImageResource(2131231080)
                    }
                }
            }
            else -> {
                (target as RewardDialog).dismiss()
            }

        }
    }
}
