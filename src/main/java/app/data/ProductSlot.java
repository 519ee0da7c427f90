/*
 * Holds a FisModel and its position, both fixed in the constructor; only getProduct exposes a
 * value.
 */
package app.data;

import app.model.FisModel;

public class ProductSlot {
    private FisModel product;
    private int position;
    public FisModel getProduct() { return product; }
    // Constructor
    public ProductSlot(FisModel item, int pos) {
        product = item;
        position = pos;
    }
}
