/*
 * Splits the raw pay answer on ';' into key={value} parts and keeps the values of resultStatus,
 * result and memo; other keys and parts without that shape are ignored.
 */
package com.peltetix.hualo.ui.home.bean;

/**
 * Alipay's pay answer, "resultStatus={9000};memo={...};result={...}".
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        // A null answer leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            int start = part.indexOf("={");
            if (start < 0 || !part.endsWith("}")) {
                continue;
            }
            // Drops the "={" and the closing brace: resultStatus={9000} gives 9000 and memo={}
            // gives an empty string.
            String value = part.substring(start + 2, part.length() - 1);
            switch (part.substring(0, start)) {
                case "resultStatus":
                    resultStatus = value;
                    break;
                case "result":
                    result = value;
                    break;
                case "memo":
                    memo = value;
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
