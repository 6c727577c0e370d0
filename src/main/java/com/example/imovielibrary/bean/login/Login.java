/*
 * Read-only login result: a token, a wxBindId string, hasMobile as an int flag, and the int
 * registerAwardHualoCoin.
 */
package com.example.imovielibrary.bean.login;

public class Login {
    private int registerAwardHualoCoin;
    private int hasMobile;
    private String wxBindId;
    private String token;

    public int getRegisterAwardHualoCoin() {
        return registerAwardHualoCoin;
    }

    public int getHasMobile() {
        return hasMobile;
    }

    public String getWxBindId() {
        return wxBindId;
    }

    public String getToken() {
        return token;
    }
}
