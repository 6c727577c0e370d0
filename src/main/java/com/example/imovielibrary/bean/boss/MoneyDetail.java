/*
 * Income summary holding a total as text and a list of IncomeListBean rows.
 */
package com.example.imovielibrary.bean.boss;

import java.util.List;

public class MoneyDetail {
    private String totalIncomeAmount;
    private List<IncomeListBean> incomeList;

    public String getTotalIncomeAmount() {
        return totalIncomeAmount;
    }

    public List<IncomeListBean> getIncomeList() {
        return incomeList;
    }

    /**
     * One row holds an amount, a title, a date and a balance. All four are strings, so sums or
     * date ordering need parsing first.
     */
    public static class IncomeListBean {
        private String incomeAmount;
        private String title;
        private String incomeDate;
        private String balance;

        public String getIncomeAmount() {
            return incomeAmount;
        }

        public String getTitle() {
            return title;
        }

        public String getIncomeDate() {
            return incomeDate;
        }

        public String getBalance() {
            return balance;
        }
    }
}
