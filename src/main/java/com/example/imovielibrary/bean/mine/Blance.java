/*
 * Read-only log row with a title, a creation time, a change amount and a balance, all kept as
 * strings.
 */
package com.example.imovielibrary.bean.mine;

public class Blance {
    private String changeMoney;
    private String title;
    private String createTime;
    private String balance;

    public String getChangeMoney() {
        return changeMoney;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getBalance() {
        return balance;
    }
}
