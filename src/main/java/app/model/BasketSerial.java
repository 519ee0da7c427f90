/*
 * Holds one serial-number row for a basket line: the basket row it belongs to, a direction, the
 * serial text, a quantity and a note. Every field is plain and has accessors, and nothing is
 * validated or derived.
 */
package app.model;

import app.base.BaseModel;

/**
 * A serial of a basket line (tSepetSeri).
 */
public class BasketSerial extends BaseModel {
    private int id;
    private int basketId;
    private int directionId;
    private String serialNo;
    private double quantity;
    private String description;

    public void setId(int id) {
        this.id = id;
    }

    public int getBasketId() {
        return basketId;
    }

    public void setBasketId(int basketId) {
        this.basketId = basketId;
    }

    public int getDirectionId() {
        return directionId;
    }

    public void setDirectionId(int directionId) {
        this.directionId = directionId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Writes the same field as setBasketId, so the two setters are interchangeable and whichever
     * is called later wins.
     */
    public void setBasketItemId(int value) {
        this.basketId = value;
    }

    /**
     * Same for directionId: setDirection and setDirectionId both write it.
     */
    public void setDirection(int value) {
        this.directionId = value;
    }
}
