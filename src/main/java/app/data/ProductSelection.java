/*
 * Holds a product list together with a single product taken from a ReceiptType. A null list is
 * replaced with an empty one, so getProducts never returns null.
 */
package app.data;

import app.auth.ReceiptType;
import app.model.TicketRecord;

import java.util.ArrayList;
import java.util.List;

public class ProductSelection{

    private List<TicketRecord> products;
    private TicketRecord product;

    public ProductSelection(ReceiptType trim, List<TicketRecord> products){
        // Reassigns the parameter, so the field below receives the new empty list.
        if(products == null) {
            products = new ArrayList<>();
        }
        // trim must be non-null; its entry becomes the current product.
        this.product = trim.getEntry();
        this.products = products;
    }

    public List<TicketRecord> getProducts(){
        return products;
    }

    public TicketRecord getProduct(){
        return product;
    }
}
