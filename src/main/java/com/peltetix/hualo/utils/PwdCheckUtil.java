package com.peltetix.hualo.utils;

public class PwdCheckUtil {

    /**
     * Only letters and digits, with at least one of each.
     */
    public static boolean isLetterDigit(String str) {
        return str.matches("(?=.*[a-zA-Z])(?=.*[0-9])[a-zA-Z0-9]+");
    }
}
