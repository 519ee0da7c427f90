/*
 * Holds a customer's name, family, contact, address, identity and account values as plain
 * properties that are not checked on set, and derives two results from them. formatIdentifier
 * chooses the tax number or, failing that, the national id, and can prefix a fixed label.
 * buildDocument reads the pending value. Only when it is positive does it ask a new CariRiskDao
 * for a ReportTotals risk summary; otherwise it returns an inactive one built locally. Until a
 * setter runs, fields keep Java defaults: null for strings, dates and the boxed id, 0 for numbers,
 * and false for active.
 */
package app.model;

import app.auth.NetworkUtils;
import app.dao.CariRiskDao;
import app.data.ReportTotals;
import app.base.BaseModel;

import java.util.Date;

public class Customer extends BaseModel {

    private String firstName;
    private String lastName;
    /**
     * Boxed Integer, so unlike the primitive numeric fields it reads back as null, not 0, until
     * setNumericId is called.
     */
    private Integer numericId;
    private String phone;
    private int age;
    private double balance;
    private String nationalId;
    private String workPhone;
    private int visits;
    private int orders;
    private short rank;
    private String idNumber;
    private String taxNumber;
    private boolean active;
    private String title;
    private String motherName;
    private String middleName;
    private String fatherName;
    private String birthPlace;
    private String district;
    private String fax;
    /**
     * Read by buildDocument: a value above 0 triggers a risk summary lookup for that value, while
     * 0 or a negative value yields an inactive summary that carries it as its index.
     */
    private int pending;
    private String street;
    private String city;
    private String website;
    private double discount;
    /**
     * getBirthDate returns the same Date object that was passed to setBirthDate, so changing it
     * through either reference changes what this customer holds.
     */
    private Date birthDate;
    private String email;
    private String notes;
    /**
     * Held by reference and reached only through setParent and getParent; no method in this class
     * reads any of its values.
     */
    private Settings parent;
    private String mobile;
    private String nationality;
    private int zoneId;
    private double limit;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Integer getNumericId() {
        return numericId;
    }

    public String getPhone() {
        return phone;
    }

    public int getAge() {
        return age;
    }

    public double getBalance() {
        return balance;
    }

    public String getNationalId() {
        return nationalId;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public int getVisits() {
        return visits;
    }

    public int getOrders() {
        return orders;
    }

    public short getRank() {
        return rank;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    /**
     * Tax number when one is set, otherwise the national id; optionally prefixed with its label.
     */
    public String formatIdentifier(boolean withLabel) {
        // Both start empty, but one branch below always overwrites them, so neither empty default
        // reaches the result.
        String namedValue = "";
        String namedProperty = "";
        // The tax number is used whenever NetworkUtils.isNullOrEmpty returns false for it. Otherwise
        // the national id is used as stored, even when it is null or empty.
        if (!NetworkUtils.isNullOrEmpty(this.getTaxNumber())) {
            namedValue = this.getTaxNumber();
            namedProperty = "V.No: ";
        } else {
            namedValue = this.getNationalId();
            namedProperty = "T.C. No: ";
        }
        // For example, tax number 123 with withLabel true gives V.No: 123, and an empty tax number
        // with national id 456 and withLabel false gives 456. With withLabel false a null national
        // id is returned as null; with withLabel true, string concatenation turns it into the
        // label followed by the text null.
        return (withLabel) ? namedProperty + namedValue : namedValue;
    }

    public boolean isActive() {
        return active;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setMotherName(String value) {
        this.motherName = value;
    }

    public void setNationality(String value) {
        this.nationality = value;
    }

    public void setMiddleName(String value) {
        this.middleName = value;
    }

    public void setFatherName(String value) {
        this.fatherName = value;
    }

    public void setBirthPlace(String value) {
        this.birthPlace = value;
    }

    public void setDistrict(String value) {
        this.district = value;
    }

    public void setFax(String value) {
        this.fax = value;
    }

    public void setPending(int value) {
        this.pending = value;
    }

    public void setStreet(String value) {
        this.street = value;
    }

    public void setCity(String value) {
        this.city = value;
    }

    public void setWebsite(String value) {
        this.website = value;
    }

    public void setDiscount(double value) {
        this.discount = value;
    }

    public void setBirthDate(Date value) {
        this.birthDate = value;
    }

    public void setActive(boolean value) {
        this.active = value;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public void setNotes(String value) {
        this.notes = value;
    }

    public String getTitle() {
        return title;
    }

    public void setParent(Settings value) {
        this.parent = value;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMobile(String value) {
        this.mobile = value;
    }

    public String getNationality() {
        return nationality;
    }

    public void setZoneId(int value) {
        this.zoneId = value;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setFirstName(String value) {
        this.firstName = value;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setLastName(String value) {
        this.lastName = value;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setNumericId(Integer value) {
        this.numericId = value;
    }

    public String getDistrict() {
        return district;
    }

    public void setPhone(String value) {
        this.phone = value;
    }

    public String getFax() {
        return fax;
    }

    public void setAge(int value) {
        this.age = value;
    }

    /**
     * Risk summary for the pending entry; an inactive summary when there is none.
     */
    public ReportTotals buildDocument() {
        // Built first so that a non-positive pending still returns a non-null result, marked
        // inactive and indexed by the pending value: for pending 0 the index is 0, and for -3 it
        // is -3.
        ReportTotals ret = new ReportTotals();
        ret.setActive(false);
        ret.setIndex(pending);

        if (this.getPending() > 0) {
            // Replaces the object built above rather than updating it, so the inactive flag and
            // index set there are not carried over. For pending 12 the result is exactly what
            // getRiskSummary(12) returns, and a new DAO is created on each call.
            ret = new CariRiskDao().getRiskSummary(pending);
        }
        return ret;

    }

    public void setBalance(double value) {
        this.balance = value;
    }

    public int getPending() {
        return pending;
    }

    public void setNationalId(String value) {
        this.nationalId = value;
    }

    public String getStreet() {
        return street;
    }

    public void setWorkPhone(String value) {
        this.workPhone = value;
    }

    public String getCity() {
        return city;
    }

    public void setLimit(double value) {
        this.limit = value;
    }

    public String getWebsite() {
        return website;
    }

    public void setVisits(int value) {
        this.visits = value;
    }

    public double getDiscount() {
        return discount;
    }

    public void setOrders(int value) {
        this.orders = value;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setRank(short value) {
        this.rank = value;
    }

    public String getEmail() {
        return email;
    }

    public void setIdNumber(String value) {
        this.idNumber = value;
    }

    public String getNotes() {
        return notes;
    }

    public void setTaxNumber(String value) {
        this.taxNumber = value;
    }

    public Settings getParent() {
        return parent;
    }

    public String getMobile() {
        return mobile;
    }

    public int getZoneId() {
        return zoneId;
    }

}
