/*
 * Mutable holder of three strings, payAmount, billId and walletBalance, each null until its setter
 * runs.
 */
package com.example.imovielibrary.bean.home;

public class BillAdd {

    /**
     * Amounts are kept as text, so callers must parse them before any arithmetic or comparison.
     */
    private String payAmount;
    private String billId;
    private String walletBalance;

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }
}
