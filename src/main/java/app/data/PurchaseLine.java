/*
 * Wraps one Invoice.LineItem, set at construction and stored by reference.
 */
package app.data;

public class PurchaseLine{

    private Invoice.LineItem item;

    public PurchaseLine(Invoice.LineItem lineItem){
        this.item = lineItem;
    }
}
