/*
 * Mutable holder for one person's first and last name, email, phone, address and city, plus an
 * integer index and three integer sizes, on top of BaseModel. Each of the ten fields has a plain
 * getter and setter with no checks. Null strings, empty strings and negative numbers are stored
 * and returned exactly as given.
 */
package app.model;

import app.base.BaseModel;

public class AccountRecord
    extends BaseModel
{
    /**
     * Starts at 0 until setIndex is called, so an unset record cannot be told apart from one that
     * was given index 0.
     */
    private int index;

    private String firstName;

    private String lastName;

    /**
     * width, height and depth are three separate ints with no shared check, so any mix of values,
     * including negatives, is accepted.
     */
    private int width;

    private String email;

    private int height;

    private String phone;

    private int depth;

    private String address;

    private String city;


    public int getWidth() {
        return width;
    }


    public int getHeight() {
        return height;
    }


    public int getDepth() {
        return depth;
    }


    public String getCity() {
        return city;
    }


    public String getFirstName() {
        return firstName;
    }


    public String getEmail() {
        return email;
    }


    public String getPhone() {
        return phone;
    }


    public String getAddress() {
        return address;
    }


    public int getIndex() {
        return index;
    }


    public String getLastName() {
        return lastName;
    }


    public void setWidth(int width) {
        this.width = width;
    }


    public void setHeight(int height) {
        this.height = height;
    }


    public void setDepth(int depth) {
        this.depth = depth;
    }


    public void setCity(String city) {
        this.city = city;
    }


    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }


    public void setEmail(String email) {
        this.email = email;
    }


    public void setPhone(String phone) {
        this.phone = phone;
    }


    public void setAddress(String address) {
        this.address = address;
    }


    public void setIndex(int index) {
        this.index = index;
    }


    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
