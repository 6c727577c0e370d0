/*
 * Holds account details as a read-only record: int status values for the login password, the pay
 * password and bindWx, plus profile strings for the nickname, avatar URL, sex, birthday, home
 * city, mobile and wxNickName.
 */
package com.example.imovielibrary.bean.mine;

public class UserInfo {
    private int loginPwdStatus;
    private int payPwdStatus;
    private String nickname;
    private String headimgurl;
    /**
     * Sex and birthday are kept as unparsed strings, so their format is whatever the source
     * supplied.
     */
    private String sex;
    private String birthday;
    private String homeCity;
    private String mobile;
    private int bindWx;
    private String wxNickName;

    public int getLoginPwdStatus() {
        return loginPwdStatus;
    }

    public int getPayPwdStatus() {
        return payPwdStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHomeCity() {
        return homeCity;
    }

    public String getMobile() {
        return mobile;
    }

    public int getBindWx() {
        return bindWx;
    }

    public String getWxNickName() {
        return wxNickName;
    }
}
