/*
 * Holds one transaction's number, text, amount and timestamp, and offers a constructor that fills
 * in number and text.
 */
package app.model;

import app.base.BaseModel;

import java.util.Date;

public class Transaction extends BaseModel {

    private Date timestamp;
    private int number;
    private String text;
    private double amount;

    /**
     * Leaves every field at its default: number 0, amount 0, and text and timestamp null.
     */
    public Transaction() {
    }

    public Transaction(int number, String text) {
        this.number = number;
        this.text = text;
        // Explicit, but equal to the default of 0; timestamp is not set here and stays null.
        this.amount = 0;
    }

    public int getNumber() {
        return number;
    }

    public double getAmount() {
        return amount;
    }

    public String getText() {
        return text;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setNumber(int value) {
        this.number = value;
    }

    public void setAmount(double value) {
        this.amount = value;
    }

    public void setText(String value) {
        this.text = value;
    }

    public void setTimestamp(Date value) {
        this.timestamp = value;
    }

}
