/*
 * Read-only set of eight string fields, exposed through getters only.
 */
package com.example.imovielibrary.bean.home;

import com.google.gson.annotations.SerializedName;

public class Online {
    private String appId;
    private String partnerId;
    private String prepayId;
    /**
     * Gson maps this field to the JSON key "package", a Java reserved word that cannot be used as
     * a field name.
     */
    @SerializedName("package")
    private String packageX;
    private String nonceStr;
    /**
     * The timestamp is kept as a string, not a number.
     */
    private String timeStamp;
    private String paySign;
    private String onlinePayId;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getOnlinePayId() {
        return onlinePayId;
    }
}
