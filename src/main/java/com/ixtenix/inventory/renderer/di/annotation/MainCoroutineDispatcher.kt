package com.ixtenix.inventory.renderer.di.annotation

import javax.inject.Qualifier

/**
 * Qualifier for the main [kotlinx.coroutines.CoroutineDispatcher].
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainCoroutineDispatcher
