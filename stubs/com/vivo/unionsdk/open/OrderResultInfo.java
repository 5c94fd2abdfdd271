/*
 * Stand-in for vivo's union SDK (OrderResultInfo): the order a payment result is about; the
 * transaction number is null unless the order was paid.
 */
package com.vivo.unionsdk.open;

public final class OrderResultInfo {
    private final String transNo;

    OrderResultInfo(String transNo) {
        this.transNo = transNo;
    }

    public String getTransNo() {
        return transNo;
    }
}
