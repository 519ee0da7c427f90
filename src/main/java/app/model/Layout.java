/*
 * Holds a layout entry's sequence number, title and subtitle, an index range with a step size,
 * three axis offsets, a kind code and two byte-sized flag fields as plain properties. No method
 * here relates one field to another, so a start index above the end index, or a zero step size, is
 * stored as given.
 */
package app.model;

import app.base.BaseModel;

public class Layout extends BaseModel {

    private int sequenceNo;
    /**
     * mask, kind and flagBits are bytes, so each holds only -128 to 127, and a caller with an int
     * must cast, which keeps just its low eight bits.
     */
    private byte mask;
    private byte kind;
    private String title;
    private String subtitle;
    /**
     * The range and offset fields are shorts, limited to -32768 to 32767; an int cast to short
     * beyond that wraps around, so 40000 becomes -25536.
     */
    private short startIndex;
    private short endIndex;
    private short stepSize;
    private short offsetX;
    private short offsetY;
    private short offsetZ;
    private byte flagBits;
    /**
     * Starts false until setStrict is called.
     */
    private boolean strict;

    public void setKind(byte value) {
        this.kind = value;
    }

    public void setOffsetX(short value) {
        this.offsetX = value;
    }

    public void setStartIndex(short value) {
        this.startIndex = value;
    }

    public void setOffsetZ(short value) {
        this.offsetZ = value;
    }

    public void setEndIndex(short value) {
        this.endIndex = value;
    }

    public void setStepSize(short value) {
        this.stepSize = value;
    }

    public short getOffsetY() {
        return offsetY;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }

    public byte getFlagBits() {
        return flagBits;
    }

    public byte getMask() {
        return mask;
    }

    public byte getKind() {
        return kind;
    }

    public short getOffsetX() {
        return offsetX;
    }

    public short getStartIndex() {
        return startIndex;
    }

    public short getOffsetZ() {
        return offsetZ;
    }

    public short getEndIndex() {
        return endIndex;
    }

    public short getStepSize() {
        return stepSize;
    }

    public boolean isStrict() {
        return strict;
    }

    public void setOffsetY(short value) {
        this.offsetY = value;
    }

    public void setSubtitle(String value) {
        this.subtitle = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setSequenceNo(int value) {
        this.sequenceNo = value;
    }

    public void setStrict(boolean value) {
        this.strict = value;
    }

    public void setFlagBits(byte value) {
        this.flagBits = value;
    }

    public void setMask(byte value) {
        this.mask = value;
    }

}
