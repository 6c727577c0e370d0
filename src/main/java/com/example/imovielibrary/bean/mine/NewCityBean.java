/*
 * Holds one city as a read-only record: a name, its first character, an int hot flag and two int
 * ids, one of which is an ad code.
 */
package com.example.imovielibrary.bean.mine;

public class NewCityBean {
    private int isHot;
    private int mtCityId;
    private String name;
    private int adCode;
    private String firstChar;

    public int getIsHot() {
        return isHot;
    }

    public int getMtCityId() {
        return mtCityId;
    }

    public String getName() {
        return name;
    }

    public int getAdCode() {
        return adCode;
    }

    public String getFirstChar() {
        return firstChar;
    }
}
