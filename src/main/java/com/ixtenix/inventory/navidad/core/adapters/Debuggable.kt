package com.ixtenix.inventory.navidad.core.adapters

import android.content.Context

/**
 * This can be implemented by adapter
 * to add debug menus and perform
 * test mode switches
 */
interface Debuggable {

    /**
     * Calls when test mode is triggered
     */
    fun setTestMode(context: Context){}

    /**
     * Call openDebugMenu to open an adapter-specific debug screen
     */
    fun openDebugMenu(context: Context){}
}
