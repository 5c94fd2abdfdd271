package com.ixtenix.felis.base

/**
 * Marks the functions and properties kept for compatibility with the older SDK interface; like
 * BindingAPI, it stays in class files only.
 */
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.FIELD,
)
@Retention(AnnotationRetention.BINARY)
annotation class SabretoothCompat
