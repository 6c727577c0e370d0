/*
 * Read-only holder of a share URL and its int id.
 */
package com.example.imovielibrary.bean;

public class Share {
    private String shareUrl;
    private int shareId;

    public String getShareUrl() {
        return shareUrl;
    }

    public int getShareId() {
        return shareId;
    }
}
