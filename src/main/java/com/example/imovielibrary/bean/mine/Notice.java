package com.example.imovielibrary.bean.mine;

/** A platform notice: the same fields as a user message. */
public class Notice extends Message {
}
