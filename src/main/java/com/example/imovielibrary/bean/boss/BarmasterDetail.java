/*
 * Read-only record of BarmasterShopListBean rows plus bandShopAmount, isBarmaster, barmasterLevel
 * and shopIncomeRate.
 */
package com.example.imovielibrary.bean.boss;

import java.util.List;

public class BarmasterDetail {
    /**
     * The field has no initializer, so the list is null until something assigns it.
     */
    private List<BarmasterShopListBean> barmasterShopList;
    private int bandShopAmount;
    private int isBarmaster;
    private int barmasterLevel;
    private String shopIncomeRate;

    public List<BarmasterShopListBean> getBarmasterShopList() {
        return barmasterShopList;
    }

    public int getBandShopAmount() {
        return bandShopAmount;
    }

    /**
     * The flag is an int, not a boolean; its values are not interpreted in this class.
     */
    public int getIsBarmaster() {
        return isBarmaster;
    }

    public int getBarmasterLevel() {
        return barmasterLevel;
    }

    /**
     * The rate is kept as text, so any arithmetic on it needs parsing first.
     */
    public String getShopIncomeRate() {
        return shopIncomeRate;
    }

    /**
     * One shop row: createTime is text, and status is an int code not interpreted in this class.
     */
    public static class BarmasterShopListBean {
        private int serialNumber;
        private String createTime;
        private String shopLocation;
        private String shopName;
        private int status;

        public int getSerialNumber() {
            return serialNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getShopLocation() {
            return shopLocation;
        }

        public String getShopName() {
            return shopName;
        }

        public int getStatus() {
            return status;
        }
    }
}
