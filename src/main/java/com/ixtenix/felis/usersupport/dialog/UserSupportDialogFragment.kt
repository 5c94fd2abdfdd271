/*
 * Builds a user-support dialog whose presenter is assembled from a component cached per activity.
 * onCreate finds or creates that component, takes config, device info, context and scope from its
 * core component and builds the presenter. onViewCreated then fills in the description and wires
 * the buttons, whose email listener relies on the presenter already set in onCreate.
 */
package com.ixtenix.felis.usersupport.dialog

import android.os.Bundle
import android.view.View
import checks.ComponentChecks
import com.ixtenix.felis.ui.dialog.BaseDialogFragment
import com.ixtenix.felis.usersupport.R
import componentcache.ComponentHolder
import config.Config
import core.CoreComponent
import core.CoreComponentImpl
import databinding.UserSupportBinding
import device.DeviceInfo
import injection.UserSupportComponents
import lazy.LazyProviders
import presenter.UserSupportPresenter
import usersupportcomponent.UserSupportComponentImpl

class UserSupportDialogFragment : BaseDialogFragment<UserSupportBinding>() {

    lateinit var config: Config

    /**
     * Set only in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: UserSupportPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        // Reuse the component cached for this activity, or create and cache a new one
        val cache = UserSupportComponents.cache
        val components = cache.components
        var holder = components[activity]
        if (holder == null) {
            holder = ComponentHolder(UserSupportComponentImpl(CoreComponent.getInstance()))
            // runOnUiThread runs the block at once when already on the main thread and otherwise
            // posts it there.
            activity.runOnUiThread { cache.removeOnDestroy(activity) }
            // putIfAbsent returns the holder already stored if another caller added one first, so
            // every caller shares one holder; a null result means ours was stored.
            holder = components.putIfAbsent(activity, holder) ?: holder
        }
        // Throws ClassCastException if the cached holder wraps a component of another type.
        val component = (holder as ComponentHolder).component as UserSupportComponentImpl
        val coreComponent = component.coreComponent
        val providedConfig = coreComponent.config()
        ComponentChecks.requireProvided(providedConfig)
        config = providedConfig
        // The cast is needed to reach deviceInfoProvider and context; any other CoreComponent
        // implementation fails here.
        val coreComponentImpl = coreComponent as CoreComponentImpl
        val deviceInfo = coreComponentImpl.deviceInfoProvider.get() as DeviceInfo
        ComponentChecks.requireProvided(deviceInfo)
        val lazyDependency = LazyProviders.lazyOf(component.dependencyProvider)
        val context = coreComponentImpl.context
        val scope = coreComponent.scope()
        ComponentChecks.requireProvided(scope)
        presenter = UserSupportPresenter(deviceInfo, lazyDependency, context, scope)
    }

    override fun initViews() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // replace swaps every literal occurrence, e.g. "Ask *SUPPORTTEAM*" with app name "MyApp"
        // becomes "Ask MyApp".
        binding.description.text = resources.getString(R.string.user_support_description_text)
            .replace("*SUPPORTTEAM*", resources.getString(R.string.app_name))

        binding.emailUserSupport.setOnClickListener {
            presenter.onEmailUserSupportClicked()
            dismiss()
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }
    }
}
