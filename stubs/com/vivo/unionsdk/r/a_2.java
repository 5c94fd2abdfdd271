/*
 * Stand-in for vivo's union SDK (shrinker name r.a_2): why a request to the server failed, a code
 * (OooO00o) and a message (OooO0O0).
 */
package com.vivo.unionsdk.r;

public final class a_2 {
    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int OooO00o() {
        return code;
    }

    public String OooO0O0() {
        return message;
    }
}
