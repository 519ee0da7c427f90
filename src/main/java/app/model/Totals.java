/*
 * Holds the amounts of a priced document as plain properties: subtotal, discount, tax, shipping,
 * net, final and due totals, plus counts, a precision, and rounding and exemption flags. No method
 * computes one total from another, so callers must set each figure. A getter returns exactly the
 * stored double, which is 0.0 until its setter runs.
 */
package app.model;

import app.base.BaseModel;

public class Totals extends BaseModel {

    /**
     * credit and payable are independent doubles, stored without sign checks.
     */
    private double credit;
    private double payable;
    private double discount;
    private double taxTotal;
    private double grossTotal;
    /**
     * Stored as given; setting it does not change netTotal, finalTotal or any other total.
     */
    private double roundingAdjustment;
    private double discountTotal;
    private double totalDue;
    private double netTotal;
    private double finalTotal;
    /**
     * itemCount and lineCount are separate, and neither setter updates the other.
     */
    private int itemCount;
    private int lineCount;
    private double baseAmount;
    private double shippingTotal;
    private double adjustment;
    private double subtotal;
    /**
     * rounded and precision are only stored; no amount is rounded to precision here, so finalTotal
     * keeps every decimal it was given.
     */
    private boolean rounded;
    private int precision;
    /**
     * Starts false, and marking the totals exempt does not zero taxTotal.
     */
    private boolean exempt;

    public void setCredit(double value) {
        this.credit = value;
    }

    public void setAdjustment(double value) {
        this.adjustment = value;
    }

    public void setExempt(boolean value) {
        this.exempt = value;
    }

    public void setPayable(double value) {
        this.payable = value;
    }

    public void setTaxTotal(double value) {
        this.taxTotal = value;
    }

    public void setRoundingAdjustment(double value) {
        this.roundingAdjustment = value;
    }

    public void setGrossTotal(double value) {
        this.grossTotal = value;
    }

    public void setDiscount(double value) {
        this.discount = value;
    }

    public double getTotalDue() {
        return totalDue;
    }

    public double getShippingTotal() {
        return shippingTotal;
    }

    public double getFinalTotal() {
        return finalTotal;
    }

    public double getNetTotal() {
        return netTotal;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getCredit() {
        return credit;
    }

    public double getAdjustment() {
        return adjustment;
    }

    public double getPayable() {
        return payable;
    }

    public double getTaxTotal() {
        return taxTotal;
    }

    public double getDiscount() {
        return discount;
    }

    public void setBaseAmount(double value) {
        this.baseAmount = value;
    }

    public void setDiscountTotal(double value) {
        this.discountTotal = value;
    }

    public void setTotalDue(double value) {
        this.totalDue = value;
    }

    public void setShippingTotal(double value) {
        this.shippingTotal = value;
    }

    public void setFinalTotal(double value) {
        this.finalTotal = value;
    }

    public void setLineCount(int value) {
        this.lineCount = value;
    }

    public void setItemCount(int value) {
        this.itemCount = value;
    }

    public void setPrecision(int value) {
        this.precision = value;
    }

    public void setNetTotal(double value) {
        this.netTotal = value;
    }

    public void setRounded(boolean value) {
        this.rounded = value;
    }

    public void setSubtotal(double value) {
        this.subtotal = value;
    }

}
