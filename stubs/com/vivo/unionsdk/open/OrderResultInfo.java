/*
 * Stand-in for vivo's union SDK (OrderResultInfo): the order a payment result is about; the
 * transaction number is null unless the order was paid; the game's order number is null when the
 * payment did not carry one.
 */
package com.vivo.unionsdk.open;

public final class OrderResultInfo {
    private final String transNo;
    private final String cpOrderNumber;

    OrderResultInfo(String transNo) {
        this(transNo, null);
    }

    OrderResultInfo(String transNo, String cpOrderNumber) {
        this.transNo = transNo;
        this.cpOrderNumber = cpOrderNumber;
    }

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }

    public String getTransNo() {
        return transNo;
    }
}
