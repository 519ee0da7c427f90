/*
 * Plain mutable record of a name, an integer count and a Date; getDate returns the stored Date
 * object itself, so callers share it with the event.
 */
package app.data;

import java.util.Date;

public class Event {
    // Properties
    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public Date getDate() {
        return date;
    }

    // Setters
    public void setName(String aName) {
        name = aName;
    }

    public void setCount(int aCount) {
        count = aCount;
    }

    public void setDate(Date aDate) {
        date = aDate;
    }

    // Internal data
    private String name;
    private int count;
    private Date date;
}
