/*
 * Shop detail payload: address, average price, contact number, coordinates, open time, images and
 * child categories, plus a list of CouponCategoryListBean entries. isCollect, canOnlinePay,
 * isOpenAll and shopStatus are ints rather than booleans. Money and time values are strings, so
 * any comparison needs parsing first.
 */
package com.example.imovielibrary.bean.home;

import java.util.List;

public class ShopDetail {
    private int isCollect;
    private List<CouponCategoryListBean> couponCategoryList;
    private String address;
    private String avgPrice;
    private String shopName;
    private List<String> childCategoryList;
    private int canOnlinePay;
    private int isOpenAll;
    /**
     * openTime is a single string, and isOpenAll is a separate int flag beside it.
     */
    private String openTime;
    private int mtShopId;
    private int shopStatus;
    private List<String> imageList;
    private String contactNumber;
    /**
     * A primitive double left unassigned reads 0.0, which cannot be told apart from a real zero
     * coordinate.
     */
    private double latitude;
    private double longitude;
    private int shopId;

    public int getIsCollect() {
        return isCollect;
    }

    public List<CouponCategoryListBean> getCouponCategoryList() {
        return couponCategoryList;
    }

    public String getAddress() {
        return address;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public String getShopName() {
        return shopName;
    }

    public List<String> getChildCategoryList() {
        return childCategoryList;
    }

    public int getCanOnlinePay() {
        return canOnlinePay;
    }

    public int getIsOpenAll() {
        return isOpenAll;
    }

    public String getOpenTime() {
        return openTime;
    }

    public int getMtShopId() {
        return mtShopId;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getShopId() {
        return shopId;
    }

    /**
     * One coupon kind: reach and deduct amounts as strings, two string lists, an int isReceive
     * flag, start and end times, a use period and the int effectiveDay.
     */
    public static class CouponCategoryListBean {
        private int couponCategoryId;
        private String name;
        private String reachAmount;
        private String deductAmount;
        /**
         * Both lists stay null until assigned; there is no empty default.
         */
        private List<String> userScopeList;
        private List<String> useWeekStrList;
        private int isReceive;
        private String startTime;
        private String endTime;
        private String usePeriodStart;
        private String usePeriodEnd;
        /**
         * An int, so a value never assigned reads as 0.
         */
        private int effectiveDay;

        public int getCouponCategoryId() {
            return couponCategoryId;
        }

        public String getName() {
            return name;
        }

        public String getReachAmount() {
            return reachAmount;
        }

        public String getDeductAmount() {
            return deductAmount;
        }

        public List<String> getUserScopeList() {
            return userScopeList;
        }

        public List<String> getUseWeekStrList() {
            return useWeekStrList;
        }

        public int getIsReceive() {
            return isReceive;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getUsePeriodStart() {
            return usePeriodStart;
        }

        public String getUsePeriodEnd() {
            return usePeriodEnd;
        }

        public int getEffectiveDay() {
            return effectiveDay;
        }
    }
}
