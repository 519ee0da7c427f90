/*
 * Holds grid and price values (rows, columns, margin, unit price, rate and currency) and derives a
 * price in roundToUnit from rate and unitPrice.
 */
package app.model;

import app.auth.NetworkUtils;
import app.base.BaseModel;

public class Pricing extends BaseModel {

    private int rows;
    private int columns;
    private int margin;
    private double unitPrice;
    private double rate;
    private String currency;

    public double getRate() {
        return rate;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Prices the number of whole rate steps in the value at the unit price, rounded to two decimals.
     */
    public double roundToUnit(double value) {
        // Divides by rate, drops the fraction with Math.floor, multiplies by unitPrice, then asks
        // NetworkUtils.roundHalfUp for 2 decimals. For example, value 25, rate 10 and unit price
        // 3.5 give floor(2.5) = 2, so 7.0. Math.floor rounds negatives down, so value -25 gives -3
        // steps. A rate of 0 makes the double division infinite or NaN.
        return NetworkUtils.roundHalfUp(Math.floor(value / rate) * unitPrice, 2);
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public int getColumns() {
        return columns;
    }

    public int getRows() {
        return rows;
    }

    public int getMargin() {
        return margin;
    }

    public void setRate(double value) {
        this.rate = value;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    public void setUnitPrice(double value) {
        this.unitPrice = value;
    }

    public void setColumns(int value) {
        this.columns = value;
    }

    public void setRows(int value) {
        this.rows = value;
    }

    public void setMargin(int value) {
        this.margin = value;
    }

}
