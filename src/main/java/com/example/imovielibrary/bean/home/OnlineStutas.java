/*
 * Read-only holder of a single int payStatus code.
 */
package com.example.imovielibrary.bean.home;

public class OnlineStutas {
    private int payStatus;

    public int getPayStatus() {
        return payStatus;
    }
}
