/*
 * Groups three lists that arrive together: novice missions, daily missions and daily mark entries,
 * each held as its own nested record. Both mission records carry an expand flag, the only field
 * with a setter, so it can be toggled after the record is filled. Every other field stays as it
 * was read, and the mark entries hold nothing but int values.
 */
package com.example.imovielibrary.bean.mine;

import java.util.List;

public class Missions {
    private List<NoviceMissionListBean> noviceMissionList;
    private List<DailyMissionListBean> dailyMissionList;
    private List<UserDailyMarkListBean> userDailyMarkList;

    public List<NoviceMissionListBean> getNoviceMissionList() {
        return noviceMissionList;
    }

    public List<DailyMissionListBean> getDailyMissionList() {
        return dailyMissionList;
    }

    public List<UserDailyMarkListBean> getUserDailyMarkList() {
        return userDailyMarkList;
    }

    public static class NoviceMissionListBean {
        private String missionName;
        private int hualoCoin;
        private String remark;
        /**
         * This is the only field here that can change after the record is filled, through
         * setExpand, and isExpand reads it back.
         */
        private boolean expand;
        private int missionId;
        /**
         * Completion and award receipt are kept as int values, not booleans.
         */
        private int isComplete;
        private int isReceiveAward;

        public String getMissionName() {
            return missionName;
        }

        public int getHualoCoin() {
            return hualoCoin;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public int getMissionId() {
            return missionId;
        }

        public int getIsComplete() {
            return isComplete;
        }

        public int getIsReceiveAward() {
            return isReceiveAward;
        }
    }

    public static class DailyMissionListBean {
        private String missionName;
        private int integral;
        private String remark;
        /**
         * This is the same toggle as the novice record's expand flag, with the same setter and
         * reader.
         */
        private boolean expand;
        private int missionId;

        public String getMissionName() {
            return missionName;
        }

        public int getIntegral() {
            return integral;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public int getMissionId() {
            return missionId;
        }
    }

    public static class UserDailyMarkListBean {
        /**
         * isMarked and isCurrentDay are int values, like the mission flags, and each entry also
         * carries its own int integral.
         */
        private int isMarked;
        private int isCurrentDay;
        private int dayIndex;
        private int integral;

        public int getIsMarked() {
            return isMarked;
        }

        public int getIsCurrentDay() {
            return isCurrentDay;
        }

        public int getDayIndex() {
            return dayIndex;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
