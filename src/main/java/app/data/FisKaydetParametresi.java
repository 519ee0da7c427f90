/*
 * Carries the receipt header values from the save form to the basket screen as plain getters and
 * setters, with no checks and no derived values. The String fields are null and returnTypeId is 0
 * until their setters are called.
 */
package app.data;

/**
 * The receipt header values entered in the save form (CartItemEntryFragment) and handed to the
 * basket screen: receipt number, description, return type and the e-waybill driver fields.
 */
public class FisKaydetParametresi {
    /**
     * A byte holds only -128 to 127, so a larger int must be cast to fit, and the cast wraps; for
     * example, (byte) 200 is stored as -56.
     */
    private byte returnTypeId;
    private String receiptNo;
    private String description;
    private String plate;
    private String driverTckn;
    private String driverFirstName;
    private String driverLastName;

    public byte getReturnTypeId() {
        return returnTypeId;
    }

    public void setReturnTypeId(byte returnTypeId) {
        this.returnTypeId = returnTypeId;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    /**
     * Kept as a String, so the digits stay exactly as entered, leading zeros included, rather than
     * being parsed as a number.
     */
    public String getDriverTckn() {
        return driverTckn;
    }

    public void setDriverTckn(String driverTckn) {
        this.driverTckn = driverTckn;
    }

    public String getDriverFirstName() {
        return driverFirstName;
    }

    public void setDriverFirstName(String driverFirstName) {
        this.driverFirstName = driverFirstName;
    }

    public String getDriverLastName() {
        return driverLastName;
    }

    public void setDriverLastName(String driverLastName) {
        this.driverLastName = driverLastName;
    }
}
