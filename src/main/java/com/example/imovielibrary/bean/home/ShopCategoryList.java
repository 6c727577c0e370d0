/*
 * Set once through its constructor and read through getters, unlike the other beans. It pairs a
 * category id and name with a child category id.
 */
package com.example.imovielibrary.bean.home;

public class ShopCategoryList {
    private int categoryId;
    private String categoryName;
    private int childCategoryId;

    public ShopCategoryList(int categoryId, String categoryName, int childCategoryId) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.childCategoryId = childCategoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getChildCategoryId() {
        return childCategoryId;
    }
}
