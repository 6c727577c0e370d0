/*
 * Mutable ranking row with nickname, orderIndex, disciple count, income amount and userID,
 * accessed through plain getters and setters.
 */
package com.example.imovielibrary.bean.boss;

public class ProfitAll {

    private String nickname;
    private int orderIndex;
    private int totalDiscipleAmount;
    private String totalIncomeAmount;
    /**
     * A String here, whereas the matching field in Boss.IncomeListBean is an int, so copying
     * between the two needs Integer.parseInt or String.valueOf; parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    private String userID;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public int getTotalDiscipleAmount() {
        return totalDiscipleAmount;
    }

    public void setTotalDiscipleAmount(int totalDiscipleAmount) {
        this.totalDiscipleAmount = totalDiscipleAmount;
    }

    public String getTotalIncomeAmount() {
        return totalIncomeAmount;
    }

    public void setTotalIncomeAmount(String totalIncomeAmount) {
        this.totalIncomeAmount = totalIncomeAmount;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
