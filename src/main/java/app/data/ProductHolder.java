/*
 * Holds one TicketRecord, set at construction and read through getProduct.
 */
package app.data;

import app.model.TicketRecord;

public class ProductHolder{

    private TicketRecord product;

    public ProductHolder(TicketRecord product){
        this.product = product;
    }

    public TicketRecord getProduct(){
        return product;
    }
}
