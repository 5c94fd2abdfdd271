package com.ixtenix.felis.base

/**
 * Marks functions (property getters included) and fields that are exposed through the binding API.
 * */
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.FIELD
)
/**
 * BINARY retention keeps the marker in class files but hides it from reflection.
 */
@Retention(AnnotationRetention.BINARY)
annotation class BindingAPI
