/*
 * Stand-in for vivo's union SDK (VivoAccountCallback): the account events of the login.
 */
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String userName, String openId, String authToken);

    void onVivoAccountLoginCancel();

    void onVivoAccountLogout(int status);
}
