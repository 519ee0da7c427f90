/*
 * Accumulates per-line discount and tax results as DiscountEntry rows for one customer, together
 * with account-level totals. Row amount setters round to 4 places and summary total setters round
 * to 2, both through NetworkUtils.roundHalfUp. Rows are found by linear search over the
 * insertion-ordered list, and the first match is returned. The period label is read from the
 * AppSession singleton rather than stored here.
 */
package app.data;

import app.auth.NetworkUtils;
import app.auth.AppSession;
import app.model.Customer;

import java.util.ArrayList;

public class InvoiceSummary{

    //******************************************************************************
    // Model
    //******************************************************************************
    public static class DiscountEntry{

        /**
         * Source shipment item, fixed at construction; findByCode and findByNumber dereference it,
         * so it must be non-null.
         */
        private Shipment.Item item;

        private double unitAmount;
        /**
         * Starts as six zeros, so getDiscount1 through getDiscount6 return 0 until setDiscounts
         * replaces the array.
         */
        private double[] discounts = new double[6];
        private double netAmount;
        private double grossAmount;

        /**
         * The three ratio values are rounded to 4 places by their setters, so the getters return
         * the rounded figures.
         */
        private double ratioA;
        private double ratioB;
        private double ratioC;
        private double taxAmount;
        private double discountAmount;
        private double surcharge;
        private double fee;
        private double roundedAmount;
        private double balance;
        private double adjustment;
        private double total;
        /**
         * Public and read directly, with no getter; setLabel writes the same field.
         */
        public String label;

        public DiscountEntry(Shipment.Item item){
            this.item = item;
        }

        public void setRatioA(double ratioA){
            this.ratioA = NetworkUtils.roundHalfUp(ratioA, 4);
        }

        public void setRatioB(double ratioB){
            this.ratioB = NetworkUtils.roundHalfUp(ratioB, 4);
        }

        public void setRatioC(double ratioC){
            this.ratioC = NetworkUtils.roundHalfUp(ratioC, 4);
        }

        public Shipment.Item getItem(){
            return item;
        }

        public double getNetAmount(){
            return netAmount;
        }

        public double getGrossAmount(){
            return grossAmount;
        }

        public double getTaxAmount(){
            return taxAmount;
        }

        public double getDiscountAmount(){
            return discountAmount;
        }

        public double getSurcharge(){
            return surcharge;
        }

        public double getFee(){
            return fee;
        }

        public double getRoundedAmount(){
            return roundedAmount;
        }

        public double getBalance(){
            return balance;
        }

        public double getAdjustment(){
            return adjustment;
        }

        public double getTotal(){
            return total;
        }

        public double getRatioA(){
            return ratioA;
        }

        public double getRatioB(){
            return ratioB;
        }

        public double getRatioC(){
            return ratioC;
        }

        /**
         * Stored unrounded, unlike gross, tax and discount amounts, which their setters round to 4
         * places.
         */
        public void setNetAmount(double netAmount){
            this.netAmount = netAmount;
        }

        public void setUnitAmount(double amount){
            this.unitAmount = amount;
        }

        /**
         * Returns the value written by setUnitAmount; no separate unit-price field exists.
         */
        public double getUnitPrice(){
            return unitAmount;
        }

        /**
         * The line's six cascading discount rates (Isk1..Isk6), in percent.
         */
        public void setDiscounts(double[] rates){
            this.discounts = rates;
        }

        /**
         * Each getter reads a fixed index, 0 to 5. An array shorter than six from setDiscounts
         * makes the higher getters throw ArrayIndexOutOfBoundsException, and a null array makes
         * all six throw NullPointerException.
         */
        public double getDiscount1(){
            return discounts[0];
        }

        public double getDiscount2(){
            return discounts[1];
        }

        public double getDiscount3(){
            return discounts[2];
        }

        public double getDiscount4(){
            return discounts[3];
        }

        public double getDiscount5(){
            return discounts[4];
        }

        public double getDiscount6(){
            return discounts[5];
        }

        /**
         * Rounded to 4 places, the same precision used for the ratios, tax and discount amounts.
         */
        public void setGrossAmount(double amount){
            this.grossAmount = NetworkUtils.roundHalfUp(amount, 4);
        }

        public void setTaxAmount(double taxAmount){
            this.taxAmount = NetworkUtils.roundHalfUp(taxAmount, 4);
        }

        public void setDiscountAmount(double discAmount){
            this.discountAmount = NetworkUtils.roundHalfUp(discAmount, 4);
        }

        public void setLabel(String label){
            this.label = label;
        }

        /**
         * Surcharge, fee, rounded amount, balance, adjustment and total are stored exactly as
         * given, with no rounding.
         */
        public void setSurcharge(double surCharge){
            this.surcharge = surCharge;
        }

        public void setFee(double fee){
            this.fee = fee;
        }

        public void setRoundedAmount(double roundAmt){
            this.roundedAmount = roundAmt;
        }

        public void setBalance(double balance){
            this.balance = balance;
        }

        public void setAdjustment(double adjustment){
            this.adjustment = adjustment;
        }

        public void setTotal(double total){
            this.total = total;
        }
    }

    /**
     * Created empty in the constructor and never replaced, so it is never null.
     */
    private ArrayList<DiscountEntry> items;
    private Customer customer;

    private double openingBalance;
    private double debitTotal;
    private double creditTotal;
    private double cashTotal;
    private double closingBalance;
    private double netBalance;
    private double taxTotal;

    /**
     * The customer is stored only; no method shown here reads it back.
     */
    public InvoiceSummary(Customer target){
        customer = target;
        items = new ArrayList<>();
    }

    /**
     * Appends without a duplicate check, so two rows with the same code make findByCode return the
     * earlier one.
     */
    public void addItem(DiscountEntry item){
        items.add(item);
    }

    public double getOpeningBalance(){
        return openingBalance;
    }

    public double getCreditTotal(){
        return creditTotal;
    }

    public double getTaxTotal(){
        return taxTotal;
    }

    public double getClosingBalance(){
        return closingBalance;
    }

    /**
     * Returns the first row whose item code equals the argument, or null when there is none, so
     * callers must check for null.
     */
    public DiscountEntry findByCode(int code){

        for(DiscountEntry item : items) {

            if(item.getItem().getCode() == code) {
                return item;
            }
        }
        return null;
    }

    /**
     * Matches on the item's getQuantity() value, not a separate number field. The first equal row
     * wins, and null means no match.
     */
    public DiscountEntry findByNumber(int number){

        for(DiscountEntry item : items) {

            if(item.getItem().getQuantity() == number) {
                return item;
            }
        }
        return null;
    }

    public double getCashTotal(){
        return cashTotal;
    }

    public double getNetBalance(){
        return netBalance;
    }

    /**
     * Delegates to the session's default currency on every call, so the result follows any change
     * to the AppSession singleton.
     */
    public String getPeriodLabel(){
        return AppSession.getInstance().getDefaultCurrency();
    }

    /**
     * Summary totals are rounded to 2 places, while row-level amounts keep 4.
     */
    public void setOpeningBalance(double openingBalance){
        this.openingBalance = NetworkUtils.roundHalfUp(openingBalance, 2);
    }

    public void setDebitTotal(double debitTotal){
        this.debitTotal = NetworkUtils.roundHalfUp(debitTotal, 2);
    }

    public void setCreditTotal(double creditTotal){
        this.creditTotal = NetworkUtils.roundHalfUp(creditTotal, 2);
    }

    public void setTaxTotal(double taxTotal){
        this.taxTotal = NetworkUtils.roundHalfUp(taxTotal, 2);
    }

    public void setClosingBalance(double closingBalance){
        this.closingBalance = NetworkUtils.roundHalfUp(closingBalance, 2);
    }

    public void setCashTotal(double cashTotal){
        this.cashTotal = NetworkUtils.roundHalfUp(cashTotal, 2);
    }

    public void setNetBalance(double netBalance){
        this.netBalance = NetworkUtils.roundHalfUp(netBalance, 2);
    }
}
