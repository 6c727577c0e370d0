/*
 * Home page payload of four lists: banners, categories, shop rows and plain tip strings, each row
 * a nested read-only bean. Only ShopListListBean is Serializable, so a shop row can be stored in a
 * Bundle; ShopAll reuses its fields.
 */
package com.example.imovielibrary.bean.home;

import java.io.Serializable;
import java.util.List;

public class Home {
    /**
     * The list fields have no initializer and stay null until assigned.
     */
    private List<BannerListBean> bannerList;
    private List<CategoryListBean> categoryList;
    private List<ShopListListBean> shopListList;
    private List<String> tipList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public List<ShopListListBean> getShopListList() {
        return shopListList;
    }

    public List<String> getTipList() {
        return tipList;
    }

    /**
     * Banner entry: an image URL plus skipType and skipValue, kept as an int and a string.
     */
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

    /**
     * Category entry: a name, an icon URL and an int id.
     */
    public static class CategoryListBean {
        private String categoryName;
        private String iconUrl;
        private int categoryId;

        public String getCategoryName() {
            return categoryName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getCategoryId() {
            return categoryId;
        }
    }

    /**
     * It declares no serialVersionUID, so the JVM derives one from the class shape. Adding or
     * removing fields changes that value, and copies serialized under the old shape then fail to
     * deserialize.
     */
    public static class ShopListListBean implements Serializable {
        private List<String> childCategoryList;
        private int mtShopId;
        private int status;
        private String discountInfo;
        /**
         * avgPrice and distance are text, not numbers, so sorting by them needs parsing.
         */
        private String avgPrice;
        private String address;
        private String distance;
        private String shopName;
        private String imageUrl;
        /**
         * An int code, like status; its values are not interpreted in this class.
         */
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
}
