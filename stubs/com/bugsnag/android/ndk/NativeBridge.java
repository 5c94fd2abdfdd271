/*
 * Stand-in for Bugsnag's NDK bridge (NativeBridge): there is no native crash library here, so
 * there is no native symbol table to refresh.
 */
package com.bugsnag.android.ndk;

public class NativeBridge {
    public void refreshSymbolTable() {
    }
}
