/*
 * Holds a hualoCoinAmount, a hualoCoinRate and a list of CouponListBean entries, each coupon
 * carrying amounts, dates, a name, usage scope and weekday lists plus a selection flag. The outer
 * values and each coupon are plain mutable fields with getters and setters. Nothing here computes
 * a deduction or checks whether a coupon applies; that logic, if any, lives with the callers. The
 * isCheck flag is a plain boolean that starts false and is changed only through setCheck.
 */
package com.example.imovielibrary.bean.home;

import java.util.List;

public class ShopCheck {

    private String hualoCoinAmount;
    /**
     * A double, unlike the string amount beside it; combining the two requires parsing the amount
     * first, and binary floating point may not represent a rate such as 0.1 exactly.
     */
    private double hualoCoinRate;
    private List<CouponListBean> couponList;

    public String getHualoCoinAmount() {
        return hualoCoinAmount;
    }

    public void setHualoCoinAmount(String hualoCoinAmount) {
        this.hualoCoinAmount = hualoCoinAmount;
    }

    public double getHualoCoinRate() {
        return hualoCoinRate;
    }

    public void setHualoCoinRate(double hualoCoinRate) {
        this.hualoCoinRate = hualoCoinRate;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

    public static class CouponListBean {
        /**
         * Accessors below use the is/set pattern for a boolean property named check, while the
         * field itself is named isCheck.
         */
        private boolean isCheck;//存放它所在的item是否被选中的状态
        /**
         * An int, not a boolean; no values are interpreted here.
         */
        private int canUse;
        private int couponId;
        /**
         * Deduct and reach amounts are strings, null until set, and must be parsed before
         * comparing with a total.
         */
        private String deductAmount;
        private String effectiveDate;
        private String name;
        private String reachAmount;
        private String usePeriodEnd;
        private String usePeriodStart;
        /**
         * Setters for the three lists store the caller's reference, so later edits to that list
         * show through the getters.
         */
        private List<String> useScopeList;
        private List<String> useWeekNumList;
        private List<String> useWeekStrList;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public List<String> getUseScopeList() {
            return useScopeList;
        }

        public void setUseScopeList(List<String> useScopeList) {
            this.useScopeList = useScopeList;
        }

        public int getCanUse() {
            return canUse;
        }

        public void setCanUse(int canUse) {
            this.canUse = canUse;
        }

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public String getDeductAmount() {
            return deductAmount;
        }

        public void setDeductAmount(String deductAmount) {
            this.deductAmount = deductAmount;
        }

        public String getEffectiveDate() {
            return effectiveDate;
        }

        public void setEffectiveDate(String effectiveDate) {
            this.effectiveDate = effectiveDate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReachAmount() {
            return reachAmount;
        }

        public void setReachAmount(String reachAmount) {
            this.reachAmount = reachAmount;
        }

        public String getUsePeriodEnd() {
            return usePeriodEnd;
        }

        public void setUsePeriodEnd(String usePeriodEnd) {
            this.usePeriodEnd = usePeriodEnd;
        }

        public String getUsePeriodStart() {
            return usePeriodStart;
        }

        public void setUsePeriodStart(String usePeriodStart) {
            this.usePeriodStart = usePeriodStart;
        }

        public List<String> getUseWeekNumList() {
            return useWeekNumList;
        }

        public void setUseWeekNumList(List<String> useWeekNumList) {
            this.useWeekNumList = useWeekNumList;
        }

        public List<String> getUseWeekStrList() {
            return useWeekStrList;
        }

        public void setUseWeekStrList(List<String> useWeekStrList) {
            this.useWeekStrList = useWeekStrList;
        }
    }
}
