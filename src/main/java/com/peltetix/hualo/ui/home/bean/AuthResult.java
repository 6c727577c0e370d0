/*
 * Parses Alipay's auth answer map once, in the constructor, into status, result code and auth
 * code; the getters only read what it found and return null for anything absent.
 */
package com.peltetix.hualo.ui.home.bean;

import java.util.Map;

/**
 * Alipay's auth answer: resultStatus, and a result of "key=value" pairs joined by "&" that holds
 * result_code and auth_code (values in quotes when removeBrackets is set).
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splits on the first '=', so a value may itself contain '='; pairs with none are
            // skipped, and a repeated key keeps its last value.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // With removeBrackets, result_code="200" yields 200, while a value that is a lone
            // quote character is left as it is.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            switch (pair.substring(0, eq)) {
                case "result_code":
                    resultCode = value;
                    break;
                case "auth_code":
                    authCode = value;
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
