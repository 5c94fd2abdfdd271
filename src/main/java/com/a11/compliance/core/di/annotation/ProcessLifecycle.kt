package com.a11.compliance.core.di.annotation

import javax.inject.Qualifier

/**
 * Qualifier for the process's [androidx.lifecycle.Lifecycle] (ProcessLifecycleOwner's).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ProcessLifecycle
