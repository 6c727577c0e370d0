/*
 * Checks the message ApiException gives for two named codes, for the unnamed code 999 and for the
 * negative code -5; each is expected to give its own fixed text.
 */
package com.example.imovielibrary.http;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ApiExceptionTest {

    @Test
    public void codesMapToTheTextsTheLoginScreenShows() {
        assertEquals("密码错误", new ApiException(ApiException.WRONG_PASSWORD).getMessage());
        assertEquals("该用户不存在", new ApiException(ApiException.USER_NOT_EXIST).getMessage());
        assertEquals("参数异常", new ApiException(999).getMessage());
        assertEquals("未知错误", new ApiException(-5).getMessage());
    }
}
