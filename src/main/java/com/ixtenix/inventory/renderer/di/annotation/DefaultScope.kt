package com.ixtenix.inventory.renderer.di.annotation

import javax.inject.Qualifier

/**
 * Qualifier for the default coroutine scope.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultScope
