/*
 * Constants: the service base URL, a full API-guide URL, and relative paths for cancelling a bill
 * and setting the login name.
 */
package com.example.imovielibrary.http;

public class HttpApi {
    public static final String BASE_URL = "https://api.service.example/";
    public static final String BASE_API_GUIDE = "https://api.service.example/common/api-guide-links";

    //取消账单
    public static final String CANCEL_BILL = "api/business/cancelBill";

    //设置登录名称
    public static final String SET_USER = "api/user/setUser";
}
