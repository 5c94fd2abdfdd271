/*
 * Runtime javax.inject qualifier that keeps this binding distinct from other bindings of the same
 * type.
 */
package com.ixtenix.felis.ads.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class InterstitialAdsInternal
