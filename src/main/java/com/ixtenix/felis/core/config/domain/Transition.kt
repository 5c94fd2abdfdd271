package com.ixtenix.felis.core.config.domain

/** A transition between two screens of the app; "*" stands for any screen. */
data class Transition(
    @JvmField val from: String,
    @JvmField val to: String,
)
