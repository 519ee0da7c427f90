/*
 * BaseModel record for an item, with integer count, limit, total and code, a name, description and
 * reference string, two flag-style bytes, a short value and an enabled switch. All eleven fields
 * are read and written through unchecked accessors. Nothing ties count, limit and total together.
 */
package app.model;

import app.base.BaseModel;

public class ItemRecord
    extends BaseModel
{
    /**
     * count, limit and total are stored independently. total is not computed from count, and count
     * is never checked against limit.
     */
    private int count;

    private int limit;

    private int total;

    private String name;

    private int code;

    /**
     * flagByte and typeByte are signed bytes, so a stored 200 must be cast and reads back as -56.
     */
    private byte flagByte;

    private byte typeByte;

    private String description;

    /**
     * The Java short range is -32768 to 32767. Casting 40000 to short before setShortValue stores
     * -25536.
     */
    private short shortValue;

    private String reference;

    /**
     * Defaults to false, so a new item reads as disabled until setEnabled(true) is called.
     */
    private boolean isEnabled;


    public void setShortValue(short shortValue) {
        this.shortValue = shortValue;
    }


    public void setReference(String reference) {
        this.reference = reference;
    }


    public int getCount() {
        return count;
    }


    public int getLimit() {
        return limit;
    }


    public int getTotal() {
        return total;
    }


    public String getName() {
        return name;
    }


    public int getCode() {
        return code;
    }


    public byte getFlagByte() {
        return flagByte;
    }


    public byte getTypeByte() {
        return typeByte;
    }


    public String getDescription() {
        return description;
    }


    public short getShortValue() {
        return shortValue;
    }


    public String getReference() {
        return reference;
    }


    public boolean isEnabled() {
        return isEnabled;
    }


    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }


    public void setCount(int count) {
        this.count = count;
    }


    public void setLimit(int limit) {
        this.limit = limit;
    }


    public void setTotal(int total) {
        this.total = total;
    }


    public void setName(String name) {
        this.name = name;
    }


    public void setCode(int code) {
        this.code = code;
    }


    public void setFlagByte(byte flagByte) {
        this.flagByte = flagByte;
    }


    public void setTypeByte(byte typeByte) {
        this.typeByte = typeByte;
    }


    public void setDescription(String description) {
        this.description = description;
    }
}
