/*
 * Plain BaseModel record holding three ints and one flag byte, each read and written through an
 * unchecked getter and setter.
 */
package app.model;

import app.base.BaseModel;

public class CounterRecord
    extends BaseModel
{
    private int first;

    private int second;

    private int third;

    /**
     * Java bytes are signed, so setFlagByte((byte) 0xFF) stores -1 and getFlagByte returns -1, not
     * 255.
     */
    private byte flagByte;


    public int getFirst() {
        return first;
    }


    public int getSecond() {
        return second;
    }


    public int getThird() {
        return third;
    }


    public byte getFlagByte() {
        return flagByte;
    }


    public void setFirst(int first) {
        this.first = first;
    }


    public void setSecond(int second) {
        this.second = second;
    }


    public void setThird(int third) {
        this.third = third;
    }


    public void setFlagByte(byte flagByte) {
        this.flagByte = flagByte;
    }
}
