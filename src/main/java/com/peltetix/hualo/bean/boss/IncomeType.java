/*
 * Immutable pair of an int type and its display name, both fixed by the constructor.
 */
package com.peltetix.hualo.bean.boss;

public class IncomeType {

    private int type;
    private String name;

    public IncomeType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
