/*
 * Stand-in for vivo's union SDK (shrinker name k.e_2): the net channel response, its code
 * (OooO00o), message (OooO0Oo) and channel data (OooO0OO), with their setters under the same
 * shrinker names.
 */
package com.vivo.unionsdk.k;

import com.vivo.unionsdk.r.h;

public final class e_2 extends h {
    private int code;
    private String msg;
    private String data;

    public void OooO00o(int code) {
        this.code = code;
    }

    public void OooO0O0(String msg) {
        this.msg = msg;
    }

    public void OooO00o(String data) {
        this.data = data;
    }

    public int OooO00o() {
        return code;
    }

    public String OooO0Oo() {
        return msg;
    }

    public String OooO0OO() {
        return data;
    }
}
