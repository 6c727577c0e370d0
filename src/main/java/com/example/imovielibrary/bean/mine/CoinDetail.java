/*
 * Coin and integral summary: todayStatEarnCoinAmount and totalCoinAmount as strings,
 * yesterdayIntegral2HualoCoinStr as text, todayIntegralAmount as an int, plus an integral log list
 * and a coin log list.
 */
package com.example.imovielibrary.bean.mine;

import java.util.List;

public class CoinDetail {
    private String todayStatEarnCoinAmount;
    private String totalCoinAmount;
    private String yesterdayIntegral2HualoCoinStr;
    private int todayIntegralAmount;
    /**
     * Both log lists stay null until assigned.
     */
    private List<IntegralLogListBean> integralLogList;
    private List<CoinLogListBean> coinLogList;

    public String getTodayStatEarnCoinAmount() {
        return todayStatEarnCoinAmount;
    }

    public String getTotalCoinAmount() {
        return totalCoinAmount;
    }

    public String getYesterdayIntegral2HualoCoinStr() {
        return yesterdayIntegral2HualoCoinStr;
    }

    public int getTodayIntegralAmount() {
        return todayIntegralAmount;
    }

    public List<IntegralLogListBean> getIntegralLogList() {
        return integralLogList;
    }

    public List<CoinLogListBean> getCoinLogList() {
        return coinLogList;
    }

    /**
     * changeIntegral is an int, while CoinLogListBean.changeCoin is a string, so the two logs
     * cannot share numeric handling without parsing.
     */
    public static class IntegralLogListBean {
        private String content;
        private String createTime;
        private String title;
        private int changeIntegral;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }

        public int getChangeIntegral() {
            return changeIntegral;
        }
    }

    /**
     * Same shape as IntegralLogListBean except changeCoin, which is a string; code handling both
     * lists must parse it.
     */
    public static class CoinLogListBean {
        private String content;
        private String createTime;
        private String title;
        private String changeCoin;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }

        public String getChangeCoin() {
            return changeCoin;
        }
    }
}
