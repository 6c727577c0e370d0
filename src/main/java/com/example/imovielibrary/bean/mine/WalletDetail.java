/*
 * Holds wallet figures as a read-only record: balance, txBalance and txStandard as strings, plus
 * aliPayAvatar, aliPayNickname and an int bindAliStatus.
 */
package com.example.imovielibrary.bean.mine;

public class WalletDetail {
    private String balance;
    private String txBalance;
    private String txStandard;
    private String aliPayAvatar;
    private String aliPayNickname;
    private int bindAliStatus;

    public String getBalance() {
        return balance;
    }

    public String getTxBalance() {
        return txBalance;
    }

    public String getTxStandard() {
        return txStandard;
    }

    public String getAliPayAvatar() {
        return aliPayAvatar;
    }

    public String getAliPayNickname() {
        return aliPayNickname;
    }

    public int getBindAliStatus() {
        return bindAliStatus;
    }
}
