package com.example.imovielibrary.bean.home;

/** A shop row of a shop list: the same fields as the home page's shop rows. */
public class ShopAll extends Home.ShopListListBean {
}
