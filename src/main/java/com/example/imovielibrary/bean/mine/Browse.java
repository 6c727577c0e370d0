/*
 * Read-only shop entry with an int shop id, a name, an image URL and an address, a subset of the
 * home shop row fields.
 */
package com.example.imovielibrary.bean.mine;

public class Browse {
    private int shopId;
    private String shopName;
    private String imageUrl;
    private String address;

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAddress() {
        return address;
    }
}
