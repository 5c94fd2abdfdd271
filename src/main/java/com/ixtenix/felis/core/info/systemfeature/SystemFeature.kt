package com.ixtenix.felis.core.info.systemfeature

import com.ixtenix.felis.base.BindingAPI
import lifecycle.Loadable

interface SystemFeature : Loadable {

    /**
     * SystemFeatureId is source-only, so at runtime the id is a plain string.
     */
    @SystemFeatureId
    val id: String

    @BindingAPI
    val isSupported: Boolean
}
