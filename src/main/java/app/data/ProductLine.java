/*
 * Binds a FisModel to an int position given at construction; only the product can be read back.
 */
package app.data;

import app.model.FisModel;

public class ProductLine {
    private FisModel product;
    private int index;
    public FisModel getProduct() { return product; }
    // Constructor
    public ProductLine(FisModel item, int pos) {
        product = item;
        index = pos;
    }
}
