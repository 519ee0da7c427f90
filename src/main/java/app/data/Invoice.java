/*
 * Models an invoice as a company, payment terms, a listener and a list of LineItem entries, each
 * tagged with a Direction. Totals and BasketSerial conversion both keep only lines with a positive
 * amount, split by Direction.Cikis or Direction.Giris. For lines [Cikis 3, Giris 2, Cikis 0],
 * totalOutgoing is 3.0, totalIncoming is 2.0, and getOutgoingLines yields a single serial with
 * quantity 3. When lines is null or empty, the totals are 0 and the lists are empty.
 */
package app.data;

import app.auth.Direction;
import app.auth.AppSession;
import app.model.BasketItem;
import app.model.BasketSerial;
import app.model.Customer;
import app.model.Product;
import app.model.ScoreConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("CloneDoesntCallSuperClone")
public class Invoice{

    // ********************************************************************************
    // LineItem
    // ********************************************************************************
    public static class LineItem{

        /**
         * Chooses whether the line counts toward the Cikis or the Giris totals and serials.
         */
        private Direction type;
        private String name;
        private double unitPrice;
        private Date date;
        private double taxAmount;
        private double amount;

        public LineItem(Direction type, String name, double unitPrice, Date date, double taxAmount, double amount){
            this.type = type;
            this.name = name;
            this.unitPrice = unitPrice;
            this.date = date;
            this.taxAmount = taxAmount;
            this.amount = amount;
        }

        /**
         * Leaves taxAmount and amount at 0, so the positive-amount filters skip the line until
         * setAmount gives it a positive value.
         */
        public LineItem(Direction type, String name, double unitPrice, Date date){
            this.type = type;
            this.name = name;
            this.unitPrice = unitPrice;
            this.date = date;
        }

        public double getAmount(){
            return amount;
        }

        public void setAmount(double amount){
            this.amount = amount;
        }

        public String getName(){
            return name;
        }

        public double getTaxAmount(){
            return taxAmount;
        }

        public double getUnitPrice(){
            return unitPrice;
        }

        public Direction getType(){
            return type;
        }

        public Date getDate(){
            return date;
        }
    }

    /**
     * Dereferenced by linesOfType and createSettings, so it must be non-null before either is
     * called.
     */
    private BasketItem company;
    private Product paymentTerms;
    private ScoreConfig listener;
    /**
     * Stays null until setLines is called; every reader below treats null the same as an empty
     * list.
     */
    private List<LineItem> lines;
    private int count;

    public Invoice(BasketItem company, Product paymentTerms, ScoreConfig listener){
        this.company = company;
        this.paymentTerms = paymentTerms;
        this.listener = listener;
    }

    /**
     * Copies the field references into a new Invoice. setLines stores the same list, so both
     * invoices share one list and the same LineItem objects.
     */
    @Override
    public Invoice clone(){

        Invoice clone = new Invoice(company, getPaymentTerms(), getListener());

        clone.setCount(getCount());
        clone.setLines(getLines());
        return clone;
    }

    /**
     * Builds one BasketSerial for each positive line of the given direction: the basket id comes
     * from the company, the direction id from the Direction's code, the serial number from the
     * line name and the quantity from the amount.
     */
    private List<BasketSerial> linesOfType(Direction lineType){
        List<LineItem> lineItems = getPositiveLines();

        // getPositiveLines never returns null, so this guard only exits early on an empty result.
        if(lineItems == null || lineItems.size() == 0) return new ArrayList<>();
        List<BasketSerial> items = new ArrayList<>();

        for(LineItem lineItem : lineItems) {
            if(lineType == lineItem.getType() && lineItem.getAmount() > 0) {
                BasketSerial target = new BasketSerial();
                target.setBasketId(getCompany().getId());
                target.setDirectionId(lineType.getCode());
                target.setSerialNo(lineItem.getName());
                target.setQuantity(lineItem.getAmount());
                items.add(target);
            }
        }
        return items;
    }

    /**
     * Looks up the line's customer through the shared session state, so company must be set.
     */
    public Customer createSettings(){
        AppSession state = AppSession.getInstance();
        return state.findTask(getCompany().getCustomerId());
    }

    public int getCount(){
        return count;
    }

    public List<BasketSerial> getOutgoingLines(){
        return linesOfType(Direction.Cikis);
    }

    public List<BasketSerial> getIncomingLines(){
        return linesOfType(Direction.Giris);
    }

    /**
     * Always returns a new list and never null. Removing items from it does not change the
     * invoice's own lines.
     */
    public List<LineItem> getPositiveLines(){
        List<LineItem> lineItems = new ArrayList<>();

        if(getLines() != null && getLines().size() > 0) {

            for(LineItem lineItem : getLines()) {

                // Keep only lines with a positive amount
                if(lineItem.getAmount() > 0) {
                    lineItems.add(lineItem);
                }
            }
        }
        return lineItems;
    }

    public BasketItem getCompany(){
        return company;
    }

    public List<LineItem> getLines(){
        return lines;
    }

    public Product getPaymentTerms(){
        return paymentTerms;
    }

    public ScoreConfig getListener(){
        return listener;
    }

    /**
     * Sums only Cikis lines with a positive amount. Negative and zero amounts are ignored rather
     * than netted off, so lines of 5 and -2 total 5.0.
     */
    public double totalOutgoing(){
        double total = 0;

        if(getLines() != null && getLines().size() > 0) {

            for(LineItem lineItem : getLines()) {

                if (lineItem.getType() != Direction.Cikis) continue;

                // Only lines with a positive amount are summed
                if(lineItem.getAmount() > 0) {
                    total += lineItem.getAmount();
                }
            }
        }
        return total;
    }

    /**
     * Works like totalOutgoing but for Giris lines; for Giris amounts 4, 0 and 1.5 the result is
     * 5.5.
     */
    public double totalIncoming(){
        double total = 0;

        if(getLines() != null && getLines().size() > 0) {

            for(LineItem lineItem : getLines()) {

                if(lineItem.getType() != Direction.Giris) continue;

                // Only lines with a positive amount are summed
                if(lineItem.getAmount() > 0) {
                    total += lineItem.getAmount();
                }
            }
        }
        return total;
    }

    public void setCount(int count){
        this.count = count;
    }

    public void setLines(List<LineItem> lines){
        this.lines = lines;
    }
}
