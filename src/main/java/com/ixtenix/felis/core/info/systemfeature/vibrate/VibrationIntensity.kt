/*
 * Source-only marker for int arguments that carry a vibration intensity.
 */
package com.ixtenix.felis.core.info.systemfeature.vibrate

@Retention(AnnotationRetention.SOURCE)
annotation class VibrationIntensity
