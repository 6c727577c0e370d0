/*
 * Serializable holder for a member summary: level, effective date, consume and income amounts,
 * disciple counts, text and list forms of rights and upgrade conditions, and a list of
 * IncomeListBean rows. All fields are set and read through plain accessors with no checks or
 * derived values. Amounts are strings while counts and level are ints, so string and list fields
 * start null and int fields start 0. Nested IncomeListBean rows carry their own nickname, order
 * index, counts and userID, and are Serializable so they do not block Java serialization of a Boss
 * that holds them.
 */
package com.example.imovielibrary.bean.boss;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes it, and serialized data written under the old shape will not load.
 */
public class Boss implements Serializable {

    private String memberEffectDate;
    private int memberLevel;
    private String needConsumeAmount;
    private String rightsAndInterests;

    /**
     * Both a single string and a list form are kept for rights and for upgrade conditions; the
     * class does not derive one from the other, so each must be set separately.
     */
    private List<String> rightsAndInterestsList;

    public List<String> getRightsAndInterestsList() {
        return rightsAndInterestsList;
    }

    public void setRightsAndInterestsList(List<String> rightsAndInterestsList) {
        this.rightsAndInterestsList = rightsAndInterestsList;
    }

    public List<String> getUpgradeConditionList() {
        return upgradeConditionList;
    }

    public void setUpgradeConditionList(List<String> upgradeConditionList) {
        this.upgradeConditionList = upgradeConditionList;
    }

    /**
     * Declared after its accessors; field order in the source does not affect the bean.
     */
    private List<String> upgradeConditionList;

    private String statConsumeAmount;
    private int totalDiscipleAmount;
    private String totalIncomeAmount;
    private int totalTuziTusunAmount;
    private String upgradeCondition;
    /**
     * Setter keeps the given list reference as is; rows are the nested IncomeListBean type
     * declared below.
     */
    private List<IncomeListBean> incomeList;

    public String getMemberEffectDate() {
        return memberEffectDate;
    }

    public void setMemberEffectDate(String memberEffectDate) {
        this.memberEffectDate = memberEffectDate;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getNeedConsumeAmount() {
        return needConsumeAmount;
    }

    public void setNeedConsumeAmount(String needConsumeAmount) {
        this.needConsumeAmount = needConsumeAmount;
    }

    public String getRightsAndInterests() {
        return rightsAndInterests;
    }

    public void setRightsAndInterests(String rightsAndInterests) {
        this.rightsAndInterests = rightsAndInterests;
    }

    public String getStatConsumeAmount() {
        return statConsumeAmount;
    }

    public void setStatConsumeAmount(String statConsumeAmount) {
        this.statConsumeAmount = statConsumeAmount;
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

    public int getTotalTuziTusunAmount() {
        return totalTuziTusunAmount;
    }

    public void setTotalTuziTusunAmount(int totalTuziTusunAmount) {
        this.totalTuziTusunAmount = totalTuziTusunAmount;
    }

    public String getUpgradeCondition() {
        return upgradeCondition;
    }

    public void setUpgradeCondition(String upgradeCondition) {
        this.upgradeCondition = upgradeCondition;
    }

    public List<IncomeListBean> getIncomeList() {
        return incomeList;
    }

    public void setIncomeList(List<IncomeListBean> incomeList) {
        this.incomeList = incomeList;
    }

    /**
     * Static nested row type; Serializable, like the enclosing class.
     */
    public static class IncomeListBean implements Serializable {

        private String nickname;
        /**
         * Int order index per row; the class does not sort the list by it, so order follows the
         * list as supplied.
         */
        private int orderIndex;
        private int totalDiscipleAmount;
        private String totalIncomeAmount;
        private int userID;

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

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }
    }
}
