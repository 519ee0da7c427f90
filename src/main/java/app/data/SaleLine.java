/*
 * Wraps one Invoice.LineItem, set at construction and stored by reference.
 */
package app.data;

public class SaleLine{

    private Invoice.LineItem item;

    public SaleLine(Invoice.LineItem lineItem){
        this.item = lineItem;
    }
}
