package com.peltetix.hualo.ui.mine.city.bean;

import java.nio.charset.Charset;

/**
 * A row of the city list. The name gives name_en, the pinyin initial of each character (北京 ->
 * BJ), and headChar, its first letter ("#" when there is none).
 */
public class PhoneBean {

    /**
     * First GB2312 code of each initial in LETTERS, then the end of the first level; only
     * first-level characters are ordered by pinyin.
     */
    private static final int[] CODES = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private String name;
    private String name_en;
    private String headChar;
    private int type;
    private String city_id;
    private String adCode;

    private static char initial(char c) {
        byte[] b = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (b.length == 2) {
            int code = (b[0] & 0xFF) << 8 | (b[1] & 0xFF);
            for (int i = 0; i < LETTERS.length(); i++) {
                if (code >= CODES[i] && code < CODES[i + 1]) {
                    return LETTERS.charAt(i);
                }
            }
        }
        return Character.toUpperCase(c);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            sb.append(initial(c));
        }
        name_en = sb.toString();
        headChar = name_en.matches("[A-Z].*") ? name_en.substring(0, 1) : "#";
    }

    public String getName_en() {
        return name_en;
    }

    public String getHeadChar() {
        return headChar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
