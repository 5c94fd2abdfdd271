/*
 * Stand-in for vivo's ad SDK (VivoAdError): an error code and its message.
 */
package com.vivo.mobilead.unified.base;

public final class VivoAdError {
    private final int code;
    private final String msg;

    public VivoAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
