/*
 * Holds a catalog product's codes, naming, pricing, stock, physical measures and status flags as
 * plain properties, plus three small derived values. getPriorityLevel maps the discontinued flag
 * to a number, getFormatVersion returns a constant, and getDisplayName joins name and unit. No
 * method here compares stock with reorderLevel or applies taxRate, cost or price, so those
 * relations are left to callers.
 */
package app.model;

import app.base.BaseModel;

public class Product extends BaseModel {

    private int categoryId;
    private String code;
    private String unit;
    private String name;
    private double price;
    /**
     * stock and reorderLevel are stored as given; nothing here checks one against the other or
     * rejects negative counts.
     */
    private int stock;
    private int reorderLevel;
    private String sku;
    private String barcode;
    private String description;
    private double cost;
    private double taxRate;
    private double weight;
    private double length;
    private double depth;
    private double volume;
    /**
     * Each status flag starts false on a new product until its setter runs.
     */
    private boolean taxable;
    private boolean discontinued;
    private boolean onSale;
    private boolean archived;
    private boolean featured;
    private double rating;
    /**
     * quantity and stock are separate fields, and neither setter changes the other.
     */
    private int quantity;

    public boolean isFeatured() {
        return featured;
    }

    public boolean isArchived() {
        return archived;
    }

    public boolean isTaxable() {
        return taxable;
    }

    public boolean isDiscontinued() {
        return discontinued;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public void setCost(double value) {
        this.cost = value;
    }

    public void setFeatured(boolean value) {
        this.featured = value;
    }

    public void setArchived(boolean value) {
        this.archived = value;
    }

    public void setLength(double value) {
        this.length = value;
    }

    public void setTaxable(boolean value) {
        this.taxable = value;
    }

    public void setWeight(double value) {
        this.weight = value;
    }

    public void setDepth(double value) {
        this.depth = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setVolume(double value) {
        this.volume = value;
    }

    public void setBarcode(String value) {
        this.barcode = value;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setSku(String value) {
        this.sku = value;
    }

    public void setDiscontinued(boolean value) {
        this.discontinued = value;
    }

    public void setTaxRate(double value) {
        this.taxRate = value;
    }

    public void setCategoryId(int value) {
        this.categoryId = value;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public void setStock(int value) {
        this.stock = value;
    }

    public void setReorderLevel(int value) {
        this.reorderLevel = value;
    }

    public void setPrice(double value) {
        this.price = value;
    }

    public void setOnSale(boolean value) {
        this.onSale = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setRating(double value) {
        this.rating = value;
    }

    public void setQuantity(int value) {
        this.quantity = value;
    }

    public void setUnit(String value) {
        this.unit = value;
    }

    public double getCost() {
        return cost;
    }

    public double getLength() {
        return length;
    }

    public double getWeight() {
        return weight;
    }

    public double getDepth() {
        return depth;
    }

    public String getDescription() {
        return description;
    }

    public double getVolume() {
        return volume;
    }

    public String getSku() {
        return sku;
    }

    public int getPriorityLevel() {
        // Starts at 0 and becomes 2 only when the product is discontinued. No other flag, such as
        // archived or onSale, changes it, so the result is always 0 or 2.
        int ret = 0;
        if (this.isDiscontinued()) {
            ret = 2;
        }
        return ret;

    }

    public double getTaxRate() {
        return taxRate;
    }

    public int getFormatVersion() {
        // Constant 1 regardless of any field, so every product reports the same value.
        return 1;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCode() {
        return code;
    }

    public int getStock() {
        return stock;
    }

    public int getReorderLevel() {
        return reorderLevel;
    }

    public double getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    /**
     * @return product name with unit, for example Tea (kg)
     */
    public String getDisplayName() {
        // Plain concatenation: name Tea and unit kg give Tea (kg), and a null name or unit appears
        // as the text null, for example Tea (null).
        return name + " (" + unit + ")";
    }

    public double getRating() {
        return rating;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getUnit() {
        return unit;
    }

}
