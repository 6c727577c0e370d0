package com.example.imovielibrary.bean.mine;

public class UserInfo {
    private int loginPwdStatus;
    private int payPwdStatus;

    public int getLoginPwdStatus() {
        return loginPwdStatus;
    }

    public int getPayPwdStatus() {
        return payPwdStatus;
    }
}
