/*
 * Read-only holder of a name and a URL, exposed through getters only.
 */
package com.example.imovielibrary.bean;

public class Guide {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
