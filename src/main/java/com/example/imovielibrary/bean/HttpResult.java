/*
 * Generic wrapper of an int code, a message and a payload of type T.
 */
package com.example.imovielibrary.bean;

public class HttpResult<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * Alias of getData.
     */
    public T getResult() {
        return data;
    }
}
