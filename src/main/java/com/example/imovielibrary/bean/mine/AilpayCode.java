/*
 * Read-only holder of a single string, infoStr.
 */
package com.example.imovielibrary.bean.mine;

public class AilpayCode {
    private String infoStr;

    public String getInfoStr() {
        return infoStr;
    }
}
