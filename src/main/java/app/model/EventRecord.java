/*
 * Holds an event's title, location, a double weight, and start and end times kept as separate hour
 * and minute ints. Getters and setters pass values through unchanged, so the record itself never
 * forms a complete time.
 */
package app.model;

import app.base.BaseModel;

public class EventRecord
    extends BaseModel
{
    private String title;

    /**
     * Nothing limits the hour or minute values or checks that the end comes after the start, so
     * 25:70 or an end before the start is stored as given.
     */
    private int startHour;

    private int endHour;

    /**
     * Stored as a double, so fractional weights such as 0.5 are kept exactly as passed in.
     */
    private double weight;

    private int startMinute;

    private int endMinute;

    private String location;


    public String getLocation() {
        return location;
    }


    public int getStartHour() {
        return startHour;
    }


    public double getWeight() {
        return weight;
    }


    public int getEndMinute() {
        return endMinute;
    }


    public int getEndHour() {
        return endHour;
    }


    public int getStartMinute() {
        return startMinute;
    }


    public String getTitle() {
        return title;
    }


    public void setLocation(String location) {
        this.location = location;
    }


    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }


    public void setWeight(double weight) {
        this.weight = weight;
    }


    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }


    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }


    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }


    public void setTitle(String title) {
        this.title = title;
    }
}
