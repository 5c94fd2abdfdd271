/*
 * Stand-in for vivo's union SDK (VivoPayCallback): the outcome of a payment; code 0 is paid.
 */
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    void onVivoPayResult(int resultCode, OrderResultInfo info);
}
