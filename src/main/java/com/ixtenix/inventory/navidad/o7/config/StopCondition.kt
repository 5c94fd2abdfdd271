package com.ixtenix.inventory.navidad.o7.config

/**
 * When an ad unit's loading stops, as the ads config names it. No file names its values, so every
 * name reads as none (see [StopConditionAdapter]).
 */
enum class StopCondition
