/*
 * Mutable record holding an invite date, a consume count, a contribution amount and a userID, read
 * and written only through plain accessors with no checks.
 */
package com.example.imovielibrary.bean.boss;

public class Apprentice {

    private int totalConsumeNum;
    private String inviteDate;
    /**
     * Held as a string, not a number, so callers must parse it before any arithmetic; null until
     * set.
     */
    private String totalContributionAmount;
    private int userID;

    public int getTotalConsumeNum() {
        return totalConsumeNum;
    }

    public void setTotalConsumeNum(int totalConsumeNum) {
        this.totalConsumeNum = totalConsumeNum;
    }

    public String getInviteDate() {
        return inviteDate;
    }

    public void setInviteDate(String inviteDate) {
        this.inviteDate = inviteDate;
    }

    public String getTotalContributionAmount() {
        return totalContributionAmount;
    }

    public void setTotalContributionAmount(String totalContributionAmount) {
        this.totalContributionAmount = totalContributionAmount;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }
}
