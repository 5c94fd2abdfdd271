/*
 * Stand-in for vivo's union SDK (VivoPayInfo): the order handed to payV2, and its parameters under
 * the SDK's names (the names the app signs).
 */
package com.vivo.unionsdk.open;

import java.util.HashMap;
import java.util.Map;

public final class VivoPayInfo {
    private final Map<String, String> params;

    private VivoPayInfo(Map<String, String> params) {
        this.params = new HashMap<>(params);
    }

    public String getOrderAmount() {
        return params.get("orderAmount");
    }

    public String getProductDesc() {
        return params.get("productDesc");
    }

    /** A fresh, changeable copy of the parameters that are set. */
    public Map<String, String> toMapParams() {
        return new HashMap<>(params);
    }

    public static final class Builder {
        private final Map<String, String> params = new HashMap<>();

        private Builder put(String key, String value) {
            if (value == null) {
                params.remove(key);
            } else {
                params.put(key, value);
            }
            return this;
        }

        public Builder setAppId(String appId) {
            return put("appId", appId);
        }

        public Builder setCpOrderNo(String cpOrderNo) {
            return put("cpOrderNumber", cpOrderNo);
        }

        public Builder setProductName(String productName) {
            return put("productName", productName);
        }

        public Builder setProductDesc(String productDesc) {
            return put("productDesc", productDesc);
        }

        public Builder setOrderAmount(String orderAmount) {
            return put("orderAmount", orderAmount);
        }

        public Builder setNotifyUrl(String notifyUrl) {
            return put("notifyUrl", notifyUrl);
        }

        public Builder setRoleId(String roleId) {
            return put("roleId", roleId);
        }

        public Builder setExtUid(String extUid) {
            return put("extUid", extUid);
        }

        public Builder setExtInfo(String extInfo) {
            return put("extInfo", extInfo);
        }

        public Builder setVivoSignature(String signature) {
            return put("vivoSignature", signature);
        }

        public VivoPayInfo build() {
            return new VivoPayInfo(params);
        }
    }
}
