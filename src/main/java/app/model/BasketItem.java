/*
 * Holds one basket line, and several of its methods are second names for the same fields.
 * getProductId reads stockId. getLineType and setLineType share stockTypeId with getStockTypeId
 * and setStockTypeId. setParentId writes parentBasketId. getDetail passes receiptTypeId to the
 * ReceiptType lookup instead of keeping its own field.
 */
package app.model;

import app.auth.ReceiptType;
import app.base.BaseModel;
import java.util.Date;
import java.util.List;

/**
 * A basket line (tSepet). A line whose parentBasketId holds another line's id belongs under it.
 */
public class BasketItem extends BaseModel {
    private int id;
    private int parentBasketId;
    private int stockTypeId;
    private int receiptTypeId;
    private int customerId;
    private int stockId;
    private String documentNo;
    /**
     * Starts at the epoch (new Date(0)) rather than null, so getDocumentDate returns a Date until
     * setDocumentDate is given null.
     */
    private Date documentDate = new Date(0);
    private double quantity;
    private String description;
    /**
     * Null until setSerials is called; the setter stores the list reference it is given.
     */
    private List<BasketSerial> serials;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentBasketId() {
        return parentBasketId;
    }

    public void setParentBasketId(int parentBasketId) {
        this.parentBasketId = parentBasketId;
    }

    public int getStockTypeId() {
        return stockTypeId;
    }

    public void setStockTypeId(int stockTypeId) {
        this.stockTypeId = stockTypeId;
    }

    public int getReceiptTypeId() {
        return receiptTypeId;
    }

    public void setReceiptTypeId(int receiptTypeId) {
        this.receiptTypeId = receiptTypeId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getStockId() {
        return stockId;
    }

    public void setStockId(int stockId) {
        this.stockId = stockId;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public Date getDocumentDate() {
        return documentDate;
    }

    /**
     * Accepts null, which replaces the epoch default.
     */
    public void setDocumentDate(Date documentDate) {
        this.documentDate = documentDate;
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

    public List<BasketSerial> getSerials() {
        return serials;
    }

    public void setSerials(List<BasketSerial> serials) {
        this.serials = serials;
    }

    /**
     * Returns stockId; it is the same value as getStockId.
     */
    public int getProductId() {
        return stockId;
    }

    /**
     * Reads stockTypeId, so after setLineType(3), getStockTypeId() also returns 3.
     */
    public int getLineType() {
        return stockTypeId;
    }

    public void setLineType(int value) {
        this.stockTypeId = value;
    }

    /**
     * Writes parentBasketId, the same as setParentBasketId.
     */
    public void setParentId(int value) {
        this.parentBasketId = value;
    }

    /** The receipt type this line belongs to. */
    public TicketRecord getDetail() {
        // The result depends on how ReceiptType.findEntryByCode treats the code currently stored
        // in receiptTypeId.
        return ReceiptType.findEntryByCode(receiptTypeId);
    }
}
