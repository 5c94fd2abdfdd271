package com.ixtenix.felis.core.di.annotation

import javax.inject.Qualifier

/**
 * Qualifier for the immediate main [kotlinx.coroutines.CoroutineDispatcher].
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainImmediateCoroutineDispatcher
