/*
 * Holds one salesperson's record as plain fields, each with one getter and one setter. The fields
 * cover the ids tying it to a company, branch and user, codes and names, the salesperson's own
 * national id and plate, a separate driver's names, national id and plate, contact details, and a
 * flag for remembering the stock group choice. Nothing is derived, so the class never picks
 * between its own values and the driver's; a caller chooses which set to use.
 */
package app.model;

import app.base.BaseModel;

/**
 * A salesperson (tPlasiyer) with the driver and vehicle used on e-waybills.
 */
public class Salesperson extends BaseModel {
    /**
     * The row id; it and the company, branch and user ids read 0 until set.
     */
    private int id;
    private int companyId;
    private int branchId;
    /**
     * The text branch code sits beside the numeric branchId, and the class does not check that
     * they agree.
     */
    private String branchCode;
    private int userId;
    private String salespersonCode;
    /**
     * The full name is stored on its own and is not built from firstName and lastName, so changing
     * either part leaves it as it was.
     */
    private String fullName;
    private String firstName;
    private String lastName;
    /**
     * National ids are Strings, so leading zeros survive and no length or digit check is made.
     */
    private String nationalId;
    private String vehiclePlate;
    /**
     * The driver fields form a second set beside the salesperson's own name, national id and
     * plate; each is set separately and may be null while the other set is filled.
     */
    private String driverFirstName;
    private String driverLastName;
    private String driverNationalId;
    private String driverVehiclePlate;
    private String phone;
    private String mobilePhone;
    private String email;
    /**
     * Defaults to false, so the choice is not remembered unless a caller sets it.
     */
    private boolean rememberStockGroupSelection;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getSalespersonCode() {
        return salespersonCode;
    }

    public void setSalespersonCode(String salespersonCode) {
        this.salespersonCode = salespersonCode;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getNationalId() {
        return nationalId;
    }

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    public String getVehiclePlate() {
        return vehiclePlate;
    }

    public void setVehiclePlate(String vehiclePlate) {
        this.vehiclePlate = vehiclePlate;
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

    public String getDriverNationalId() {
        return driverNationalId;
    }

    public void setDriverNationalId(String driverNationalId) {
        this.driverNationalId = driverNationalId;
    }

    public String getDriverVehiclePlate() {
        return driverVehiclePlate;
    }

    public void setDriverVehiclePlate(String driverVehiclePlate) {
        this.driverVehiclePlate = driverVehiclePlate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isRememberStockGroupSelection() {
        return rememberStockGroupSelection;
    }

    public void setRememberStockGroupSelection(boolean rememberStockGroupSelection) {
        this.rememberStockGroupSelection = rememberStockGroupSelection;
    }

}
