/*
 * Date paired with an optional text label; the date defaults to the current time from
 * NetworkUtils.
 */
package app.data;

import app.auth.NetworkUtils;

import java.util.Date;

public class DateLabel{

    private String label;
    private Date date;

    public DateLabel(){
        // Stamped once at construction; later reads return this same time until setDate replaces
        // it.
        date = NetworkUtils.now();
    }

    public String getLabel(){
        return label;
    }

    public Date getDate(){
        return date;
    }

    /**
     * False for a null label and for any label that NetworkUtils.isNullOrEmpty treats as empty.
     */
    public boolean hasLabel(){
        return !NetworkUtils.isNullOrEmpty(getLabel());
    }

    public void setLabel(String label){
        this.label = label;
    }

    public void setDate(Date date){
        this.date = date;
    }
}
