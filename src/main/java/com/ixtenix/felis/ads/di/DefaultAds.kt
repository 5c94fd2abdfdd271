/*
 * Runtime-retained javax.inject qualifier that marks one injected binding apart from others of the
 * same type.
 */
package com.ixtenix.felis.ads.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultAds
