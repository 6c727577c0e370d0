/*
 * Holds the mine-screen user summary as a read-only record: the profile name and avatar URL,
 * coupon, coin, balance and integral amounts, banners, tips and several int status values. The
 * nested banner record pairs an image URL with a skip type and value, and GalleryAdapter shows
 * these banners as pages, loading each one's imageUrl.
 */
package com.example.imovielibrary.bean.mine;

import java.util.List;

public class User {
    private String nickname;
    private String headimgurl;
    private int couponAmount;
    private int userID;
    /**
     * Coin and balance amounts are strings, while couponAmount and integralAmount are ints, so the
     * two kinds need different handling when shown or compared.
     */
    private String hualoCoinAmount;
    private String balance;
    private int integralAmount;
    private List<BannerListBean> bannerList;
    private List<String> tipList;
    private int occurDailyMarkStatus;
    private int occurDailyMarkIntegral;
    private int pushStatus;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public int getUserID() {
        return userID;
    }

    public String getHualoCoinAmount() {
        return hualoCoinAmount;
    }

    public String getBalance() {
        return balance;
    }

    public int getIntegralAmount() {
        return integralAmount;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<String> getTipList() {
        return tipList;
    }

    public int getOccurDailyMarkStatus() {
        return occurDailyMarkStatus;
    }

    public int getOccurDailyMarkIntegral() {
        return occurDailyMarkIntegral;
    }

    public int getPushStatus() {
        return pushStatus;
    }

    public static class BannerListBean {
        private String imageUrl;
        private int skipType;
        private String skipValue;

        public String getImageUrl() {
            return imageUrl;
        }

        public int getSkipType() {
            return skipType;
        }

        public String getSkipValue() {
            return skipValue;
        }
    }
}
