/*
 * Plain data holder for the work-order counts of one member type, with a day count, a month count
 * and a last-month count, each with a getter and setter and no logic.
 */
package com.quavoro.operation.android.mvp.bean;

public class StatisticsBean {

    /**
     * "memberType" : "planWorking",
     * "dayOfCount" : 0,
     * "monthOfCount" : 0,
     * "lastMonthOfCount" : 0
     */

    private String memberType;
    /**
     * The int counts start at 0, so an unset field cannot be told apart from a real zero.
     */
    private int dayOfCount;
    private int monthOfCount;
    private int lastMonthOfCount;

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public int getDayOfCount() {
        return dayOfCount;
    }

    public void setDayOfCount(int dayOfCount) {
        this.dayOfCount = dayOfCount;
    }

    public int getMonthOfCount() {
        return monthOfCount;
    }

    public void setMonthOfCount(int monthOfCount) {
        this.monthOfCount = monthOfCount;
    }

    public int getLastMonthOfCount() {
        return lastMonthOfCount;
    }

    public void setLastMonthOfCount(int lastMonthOfCount) {
        this.lastMonthOfCount = lastMonthOfCount;
    }
}
