package com.peltetix.hualo.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PwdCheckUtilTest {

    @Test
    public void loginPasswordNeedsLettersAndDigitsOnly() {
        assertTrue(PwdCheckUtil.isLetterDigit("abc123"));
        assertFalse(PwdCheckUtil.isLetterDigit("abcdef"));
        assertFalse(PwdCheckUtil.isLetterDigit("123456"));
        assertFalse(PwdCheckUtil.isLetterDigit("abc12!"));
    }
}
