package com.example.imovielibrary.bean.mine;

/** A collected shop: the same row as a browsed one. */
public class Collect extends Browse {
}
