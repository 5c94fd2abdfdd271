/*
 * Contract exposing one read-only isAvailable flag, marked SabretoothCompat.
 */
package com.ixtenix.felis.authentication

import com.ixtenix.felis.base.SabretoothCompat

interface Authentication {
    @SabretoothCompat
    val isAvailable: Boolean
}
