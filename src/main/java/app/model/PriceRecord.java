/*
 * Holds a double unit price, a currency string, an int quantity and a rate byte on BaseModel, each
 * with a plain getter and setter.
 */
package app.model;

import app.base.BaseModel;

public class PriceRecord
    extends BaseModel
{
    /**
     * Kept separately from quantity. No total is computed, and no currency is checked.
     */
    private double unitPrice;

    private String currency;

    private int quantity;

    /**
     * A signed byte, so values from -128 to 127 round-trip, while (byte) 150 reads back as -106.
     */
    private byte rateByte;


    public double getUnitPrice() {
        return unitPrice;
    }


    public String getCurrency() {
        return currency;
    }


    public int getQuantity() {
        return quantity;
    }


    public byte getRateByte() {
        return rateByte;
    }


    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }


    public void setCurrency(String currency) {
        this.currency = currency;
    }


    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }


    public void setRateByte(byte rateByte) {
        this.rateByte = rateByte;
    }
}
