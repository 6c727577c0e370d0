/*
 * Holds recharge data as a read-only record: a standard amount and an agreement URL as strings,
 * total and remaining counts as ints, and a list of options. Each option has a type, an int
 * canRecharge value and an amount string.
 */
package com.example.imovielibrary.bean.mine;

import java.util.List;

public class Recharge {
    private String rechargeStandardAmount;
    private int totalBarmasterNum;
    /**
     * This count is kept apart from totalBarmasterNum, and nothing here relates the two values.
     */
    private int restBarmasterNum;
    private String h5AgreementUrl;
    private List<RechargeListBean> rechargeList;

    public String getRechargeStandardAmount() {
        return rechargeStandardAmount;
    }

    public int getTotalBarmasterNum() {
        return totalBarmasterNum;
    }

    public int getRestBarmasterNum() {
        return restBarmasterNum;
    }

    public String getH5AgreementUrl() {
        return h5AgreementUrl;
    }

    public List<RechargeListBean> getRechargeList() {
        return rechargeList;
    }

    public static class RechargeListBean {
        private int rechargeType;
        private int canRecharge;
        private String rechargeAmount;

        public int getRechargeType() {
            return rechargeType;
        }

        public int getCanRecharge() {
            return canRecharge;
        }

        public String getRechargeAmount() {
            return rechargeAmount;
        }
    }
}
