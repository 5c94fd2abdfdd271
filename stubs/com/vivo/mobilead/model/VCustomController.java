/*
 * Stand-in for vivo's ad SDK (VCustomController): the privacy questions the SDK asks the app. The
 * placeholder ads collect nothing, so nothing here reads the answers; each is allowed unless a
 * subclass answers otherwise.
 */
package com.vivo.mobilead.model;

public abstract class VCustomController {
    public boolean isCanPersonalRecommend() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUseMac() {
        return true;
    }

    public boolean isCanUseIp() {
        return true;
    }

    public boolean isCanUseImsi() {
        return true;
    }

    public boolean isCanUseApplist() {
        return true;
    }
}
