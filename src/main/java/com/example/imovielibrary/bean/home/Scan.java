/*
 * Read-only result holding skipType, a shop id and name, and a total pay amount kept as a string.
 */
package com.example.imovielibrary.bean.home;

public class Scan {
    private int skipType;
    private String shopName;
    private int shopId;
    private String totalPayAmount;

    public int getSkipType() {
        return skipType;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShopId() {
        return shopId;
    }

    public String getTotalPayAmount() {
        return totalPayAmount;
    }
}
