/*
 * Holds one reward record with activity name and time, win, return time and memo, all as read-only
 * strings.
 */
package com.valdafen.houbankfinance.entity;

/**
 * 奖励<br>
 * 
 */
public class Reward {

    private String activityName;
    private String activityTime;
    private String win;
    private String returnTime;
    private String memo;

    public String getActivityName() {
        return activityName;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public String getWin() {
        return win;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public String getMemo() {
        return memo;
    }

}
