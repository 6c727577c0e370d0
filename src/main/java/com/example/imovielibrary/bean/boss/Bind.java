/*
 * Mutable holder for a commission, an inviteCode, integral and coin counts, an int hasBoss, an H5
 * invite URL and a list of tip strings, each with a plain getter and setter and no validation.
 */
package com.example.imovielibrary.bean.boss;

import java.util.List;

public class Bind {
    private String commission;
    private String inviteCode;
    private int inviteIntegral;
    private int registerHualoCoin;
    /**
     * An int rather than a boolean; the shown code gives no meaning to particular values, so
     * callers decide how to test it.
     */
    private int hasBoss;
    private String h5InviteUrl;
    /**
     * The setter stores the caller's list reference and the getter returns it, so changes through
     * either reference show in both; null until set.
     */
    private List<String> tipList;

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getInviteIntegral() {
        return inviteIntegral;
    }

    public void setInviteIntegral(int inviteIntegral) {
        this.inviteIntegral = inviteIntegral;
    }

    public int getRegisterHualoCoin() {
        return registerHualoCoin;
    }

    public void setRegisterHualoCoin(int registerHualoCoin) {
        this.registerHualoCoin = registerHualoCoin;
    }

    public int getHasBoss() {
        return hasBoss;
    }

    public void setHasBoss(int hasBoss) {
        this.hasBoss = hasBoss;
    }

    public String getH5InviteUrl() {
        return h5InviteUrl;
    }

    public void setH5InviteUrl(String h5InviteUrl) {
        this.h5InviteUrl = h5InviteUrl;
    }

    public List<String> getTipList() {
        return tipList;
    }

    public void setTipList(List<String> tipList) {
        this.tipList = tipList;
    }
}
