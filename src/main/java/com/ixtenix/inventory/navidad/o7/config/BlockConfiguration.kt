package com.ixtenix.inventory.navidad.o7.config

import androidx.annotation.Keep

/** The block of a selector in the ads config: its items, each with its adapters. */
@Keep
class BlockConfiguration(
    val items: List<BlockItem>? = null,
)
