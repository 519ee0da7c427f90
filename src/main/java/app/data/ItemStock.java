/*
 * Pairs an OrderRecord with an integer quantity, both fixed at construction.
 */
package app.data;

import app.model.OrderRecord;

public class ItemStock{

    private OrderRecord item;
    private int quantity;

    public ItemStock(OrderRecord item, int quantity){
        this.item = item;
        this.quantity = quantity;
    }

    public OrderRecord getItem(){
        return item;
    }
}
