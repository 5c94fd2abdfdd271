/*
 * Names ad display strategies; findByValue compares the input with each constant's name ignoring
 * case, throwing NoSuchElementException when none matches.
 */
package com.ixtenix.inventory.navidad.core.display

import androidx.annotation.Keep

@Keep
enum class AdDisplayStrategies(val id: String) {
    BEST_RANK("best-rank");

    companion object {
        fun findByValue(value: String): AdDisplayStrategies {
            return values().first {
                it.name.equals(other = value, ignoreCase = true)
            }
        }
    }
}
