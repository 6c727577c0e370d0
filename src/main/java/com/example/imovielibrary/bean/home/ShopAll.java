package com.example.imovielibrary.bean.home;

import java.util.List;

public class ShopAll {
    private List<String> childCategoryList;
    private int mtShopId;
    private int status;
    private String discountInfo;
    private String avgPrice;
    private String address;
    private String distance;
    private String shopName;
    private String imageUrl;
    private int couponType;
    private int shopId;

    public List<String> getChildCategoryList() {
        return childCategoryList;
    }

    public int getMtShopId() {
        return mtShopId;
    }

    public int getStatus() {
        return status;
    }

    public String getDiscountInfo() {
        return discountInfo;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getShopName() {
        return shopName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getCouponType() {
        return couponType;
    }

    public int getShopId() {
        return shopId;
    }
}
