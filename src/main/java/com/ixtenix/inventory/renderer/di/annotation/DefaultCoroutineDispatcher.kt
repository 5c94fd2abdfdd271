package com.ixtenix.inventory.renderer.di.annotation

import javax.inject.Qualifier

/**
 * Qualifier for the default [kotlinx.coroutines.CoroutineDispatcher].
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultCoroutineDispatcher
