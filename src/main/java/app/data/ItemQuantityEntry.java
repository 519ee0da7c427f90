/*
 * Pairs a FisModel with an integer quantity, both fixed at construction.
 */
package app.data;

import app.model.FisModel;

public class ItemQuantityEntry{

    private FisModel item;
    private int quantity;

    public ItemQuantityEntry(FisModel item, int quantity){
        this.item = item;
        this.quantity = quantity;
    }

    public FisModel getItem(){
        return item;
    }
}
