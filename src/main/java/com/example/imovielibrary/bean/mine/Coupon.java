/*
 * Holds one coupon as a read-only record. Its amounts and times are strings, and its scope and
 * weekday values are lists of strings. It has only getters, so nothing in it changes after the
 * object is filled.
 */
package com.example.imovielibrary.bean.mine;

import java.util.List;

public class Coupon {
    /**
     * Amounts are kept as text, not numbers, so a caller must parse deductAmount and reachAmount
     * before doing any sums or comparisons with them.
     */
    private String deductAmount;
    private String reachAmount;
    private String couponName;
    private String useEndTime;
    private String usePeriodStart;
    private String usePeriodEnd;
    private List<String> useScopeList;
    private List<String> useWeekStrList;

    public String getDeductAmount() {
        return deductAmount;
    }

    public String getReachAmount() {
        return reachAmount;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public String getUsePeriodStart() {
        return usePeriodStart;
    }

    public String getUsePeriodEnd() {
        return usePeriodEnd;
    }

    public List<String> getUseScopeList() {
        return useScopeList;
    }

    public List<String> getUseWeekStrList() {
        return useWeekStrList;
    }
}
