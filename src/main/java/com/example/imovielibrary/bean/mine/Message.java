/*
 * Holds one message as a read-only record: a title, content, a creation time, and an int skip type
 * with its skip value. Notice reuses these fields without change.
 */
package com.example.imovielibrary.bean.mine;

public class Message {
    private String title;
    private String content;
    private String createTime;
    private int skipType;
    private String skipValue;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getSkipType() {
        return skipType;
    }

    public String getSkipValue() {
        return skipValue;
    }
}
