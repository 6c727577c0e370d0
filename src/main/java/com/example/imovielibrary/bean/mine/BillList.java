/*
 * Read-only bill row: a shop name and image, a bill id, an order time, and four amounts
 * (totalAmount, totalPayAmount, couponPayAmount, hualoCoinPayAmount). The amounts are all strings,
 * so any sum needs parsing first.
 */
package com.example.imovielibrary.bean.mine;

public class BillList {
    private String shopName;
    private String totalAmount;
    /**
     * The bill id is a string, while the shop ids in the other beans are ints.
     */
    private String billId;
    private String totalPayAmount;
    private String orderTime;
    private String couponPayAmount;
    private String imageUrl;
    private String hualoCoinPayAmount;

    public String getShopName() {
        return shopName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getBillId() {
        return billId;
    }

    public String getTotalPayAmount() {
        return totalPayAmount;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getCouponPayAmount() {
        return couponPayAmount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getHualoCoinPayAmount() {
        return hualoCoinPayAmount;
    }
}
