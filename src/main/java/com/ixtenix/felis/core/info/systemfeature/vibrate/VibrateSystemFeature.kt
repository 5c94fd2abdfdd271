/*
 * Extends a system feature with two vibrate calls: one takes only an intensity, and the other also
 * takes a length.
 */
package com.ixtenix.felis.core.info.systemfeature.vibrate

import com.ixtenix.felis.base.BindingAPI
import com.ixtenix.felis.core.info.systemfeature.SystemFeature

interface VibrateSystemFeature : SystemFeature {

    @BindingAPI
    fun vibrate(@VibrationIntensity intensity: Int)

    @BindingAPI
    fun vibrate(@VibrationIntensity intensity: Int, length: Long)
}
