/*
 * Holds a person's profile as plain properties with no logic: record and sequence numbers, name
 * parts, nickname, address and contact fields, a verified flag, a byte of flags and a free-text
 * bio. Each setter overwrites one field without checks. Fields keep Java defaults until set: null
 * strings, 0 numbers and false for verified.
 */
package app.model;

import app.base.BaseModel;

public class Profile extends BaseModel {

    /**
     * recordNo and sequence are independent ints, and nothing here assigns or increments either.
     */
    private int recordNo;
    private String givenName;
    private String surname;
    private int sequence;
    private String prefix;
    /**
     * A byte, so only -128 to 127 fit, and an int passed in must be cast, which keeps its low
     * eight bits.
     */
    private byte flags;
    private String nickname;
    private String country;
    private String region;
    private String email;
    private String phone;
    private String fax;
    /**
     * Stored as an int, so any leading zeros of a written postal code are not kept; zipCode and
     * houseNumber read back as 0 until set.
     */
    private int zipCode;
    private int houseNumber;
    /**
     * Starts false until setVerified(true) is called.
     */
    private boolean verified;
    private String bio;

    public void setRecordNo(int value) {
        this.recordNo = value;
    }

    public void setNickname(String value) {
        this.nickname = value;
    }

    public void setRegion(String value) {
        this.region = value;
    }

    public void setCountry(String value) {
        this.country = value;
    }

    public void setFlags(byte value) {
        this.flags = value;
    }

    public void setPrefix(String value) {
        this.prefix = value;
    }

    public void setGivenName(String value) {
        this.givenName = value;
    }

    public void setZipCode(int value) {
        this.zipCode = value;
    }

    public void setHouseNumber(int value) {
        this.houseNumber = value;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public void setPhone(String value) {
        this.phone = value;
    }

    public void setFax(String value) {
        this.fax = value;
    }

    public String getBio() {
        return bio;
    }

    public int getSequence() {
        return sequence;
    }

    public String getSurname() {
        return surname;
    }

    public int getRecordNo() {
        return recordNo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }

    public byte getFlags() {
        return flags;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getGivenName() {
        return givenName;
    }

    public int getZipCode() {
        return zipCode;
    }

    public int getHouseNumber() {
        return houseNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getFax() {
        return fax;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean value) {
        this.verified = value;
    }

    public void setBio(String value) {
        this.bio = value;
    }

    public void setSequence(int value) {
        this.sequence = value;
    }

    public void setSurname(String value) {
        this.surname = value;
    }

}
