/*
 * Read-only record of a shop name with an amount and a date, both kept as strings rather than
 * numbers or dates.
 */
package com.example.imovielibrary.bean.boss;

public class Consume {
    private String shopName;
    private String consumeAmount;
    private String consumeDate;

    public String getShopName() {
        return shopName;
    }

    public String getConsumeAmount() {
        return consumeAmount;
    }

    public String getConsumeDate() {
        return consumeDate;
    }
}
