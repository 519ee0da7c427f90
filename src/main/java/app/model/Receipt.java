/*
 * Holds a receipt's date as separate year, month and day numbers, along with its series and number
 * strings, a status code, a remark, a cancelled flag and an owner, all as plain properties.
 */
package app.model;

import app.base.BaseModel;

public class Receipt extends BaseModel {

    /**
     * The three date parts are stored as given; nothing checks that they form a real date, so
     * month 13 or day 0 is kept.
     */
    private int year;
    private int month;
    private int day;
    private String series;
    private String number;
    /**
     * statusCode and cancelled are stored separately, and setting one never changes the other.
     */
    private byte statusCode;
    private String remark;
    private boolean cancelled;
    private String owner;

    public String getRemark() {
        return remark;
    }

    public int getYear() {
        return year;
    }

    public String getNumber() {
        return number;
    }

    public byte getStatusCode() {
        return statusCode;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getOwner() {
        return owner;
    }

    public String getSeries() {
        return series;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setRemark(String value) {
        this.remark = value;
    }

    public void setYear(int value) {
        this.year = value;
    }

    public void setNumber(String value) {
        this.number = value;
    }

    public void setStatusCode(byte value) {
        this.statusCode = value;
    }

    public void setMonth(int value) {
        this.month = value;
    }

    public void setDay(int value) {
        this.day = value;
    }

    public void setOwner(String value) {
        this.owner = value;
    }

    public void setCancelled(boolean value) {
        this.cancelled = value;
    }

    public void setSeries(String value) {
        this.series = value;
    }

}
