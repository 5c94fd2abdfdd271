package com.ixtenix.felis.base.loader.di.annotation

import javax.inject.Scope

/**
 * Scope for injected components and provided values that belong to the Felis scope.
 * */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FelisScope
