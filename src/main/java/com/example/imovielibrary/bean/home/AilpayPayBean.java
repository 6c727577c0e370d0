/*
 * Mutable pair of strings, onlinePayId and orderString, with plain getters and setters and no
 * validation.
 */
package com.example.imovielibrary.bean.home;

/*支付宝支付*/
public class AilpayPayBean {
    private String onlinePayId;
    /**
     * Stored and returned unchanged as text; null until set.
     */
    private String orderString;

    public String getOnlinePayId() {
        return onlinePayId;
    }

    public void setOnlinePayId(String onlinePayId) {
        this.onlinePayId = onlinePayId;
    }

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }
}
