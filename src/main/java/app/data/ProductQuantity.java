/*
 * Pairs an OrderRecord with an integer quantity, both fixed at construction; getProduct exposes
 * the record.
 */
package app.data;

import app.model.OrderRecord;

public class ProductQuantity{

    private OrderRecord product;
    private int quantity;

    public ProductQuantity(OrderRecord product, int quantity){
        this.product = product;
        this.quantity = quantity;
    }

    public OrderRecord getProduct(){
        return product;
    }
}
