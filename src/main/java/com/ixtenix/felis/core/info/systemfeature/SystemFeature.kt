/*
 * Describes a device capability that is loaded with a Context and exposes its id and whether it is
 * supported.
 */
package com.ixtenix.felis.core.info.systemfeature

import com.ixtenix.felis.base.BindingAPI
import android.content.Context
import loading.Loadable

interface SystemFeature : Loadable<Context> {

    @SystemFeatureId
    val id: String

    @get:BindingAPI
    val isSupported: Boolean
}
