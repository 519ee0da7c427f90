/*
 * Mutable bag of report totals and flags. Getters exist only for totalA, totalB and active; the
 * rest are set-only here. All values start at 0 or false.
 */
package app.data;

public class ReportTotals{

    private int index;
    private double subtotal;
    private double discount;
    private double taxAmount;
    private double fee;
    private boolean active;
    private double totalA;
    private double totalB;
    private double rounding;

    public double getTotalA(){
        return totalA;
    }

    public double getTotalB(){
        return totalB;
    }

    public boolean isActive(){
        return active;
    }

    /**
     * Named setTax but writes the taxAmount field.
     */
    public void setTax(double taxAmount){
        this.taxAmount = taxAmount;
    }

    public void setFee(double fee){
        this.fee = fee;
    }

    public void setRounding(double rounding){
        this.rounding = rounding;
    }

    public void setIndex(int index){
        this.index = index;
    }

    public void setTotalA(double total){
        this.totalA = total;
    }

    public void setTotalB(double total){
        this.totalB = total;
    }

    public void setDiscount(double discount){
        this.discount = discount;
    }

    public void setSubtotal(double amount){
        this.subtotal = amount;
    }

    public void setActive(boolean active){
        this.active = active;
    }
}
