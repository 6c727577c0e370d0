/*
 * Unchecked exception for API errors. The int constructor turns a result code into fixed Chinese
 * text through getApiExceptionMessage, and the String constructor keeps the caller's own message.
 */
package com.example.imovielibrary.http;

/**
 * 错误返回
 */
public class ApiException extends RuntimeException {
    /**
     * These codes are the int values passed to ApiException(int) and matched by name in the switch
     * below.
     */
    public static final int WRONG_INVALID = 999;
    public static final int WRONG_PASSWORD = 1001;
    public static final int USER_NOT_EXIST = 1100;

    public ApiException(String detailMessage) {
        super(detailMessage);
    }
    public ApiException(int resultCode) {
        super(getApiExceptionMessage(resultCode));
    }

    /**
     * 获取错误信息
     */
    private static String getApiExceptionMessage(int code){
        String message = "";
        switch (code){
            case 0:
                message = "成功";
                break;
            case WRONG_INVALID:
                message = "参数异常";
                break;
            case USER_NOT_EXIST:
                message = "该用户不存在";
                break;
            case WRONG_PASSWORD:
                message = "密码错误";
                break;
            // Any code other than 0, 999, 1001 or 1100 lands here, so 500 gives 未知错误. Code 0
            // yields 成功 even though an exception is still built from it.
            default:
                message = "未知错误";
        }
        return message;
    }
}
