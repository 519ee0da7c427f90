/*
 * Large BaseModel record of measurement values: several double dimensions and physical values, a
 * grid of integer counts, origin, scale and offset pairs for two axes, three angle-like doubles, a
 * note, a unit code, an index and an integer label. Each of the 25 fields has a plain getter and
 * setter, and the accessors do no conversion or derivation. The getters and setters are declared
 * in no particular order, so look members up by name. Because every double starts at 0.0, an unset
 * value cannot be told apart from a real zero.
 */
package app.model;

import app.base.BaseModel;

public class MeasureRecord
    extends BaseModel
{
    /**
     * note and unitCode are the only strings here and stay null until set.
     */
    private String note;

    /**
     * lengthValue, widthValue, heightValue and depthValue are independent doubles. None is derived
     * from another, and no unit is attached in code.
     */
    private double lengthValue;

    private double weightValue;

    private int columnCount;

    /**
     * densityValue and ratioValue are stored values, not computed from the weight or size fields.
     * Setting weight and dimensions leaves them unchanged.
     */
    private double densityValue;

    /**
     * angle, tilt and skew are plain doubles with no range folding, so 370.0 stays 370.0.
     */
    private double angle;

    private double ratioValue;

    private double depthValue;

    private String unitCode;

    private double widthValue;

    private double heightValue;

    /**
     * rowCount, columnCount, groupCount and sliceCount are independent ints with no sign or
     * product check.
     */
    private int rowCount;

    private int groupCount;

    private int sliceCount;

    private int level;

    /**
     * Declared as an int despite the name, so setLabel takes a number, not text.
     */
    private int label;

    /**
     * originX and originY are a coordinate pair set by separate setters. Nothing updates them
     * together.
     */
    private double originX;

    private double originY;

    /**
     * Scale values default to 0.0, not 1.0. On a record whose scale was never set, 5.0 *
     * getScaleX() gives 0.0.
     */
    private double scaleX;

    private double scaleY;

    /**
     * offsetX and offsetY are stored separately from origin and scale. No code here applies them
     * to any point.
     */
    private double offsetX;

    private double offsetY;

    private double tilt;

    private double skew;

    /**
     * index defaults to 0 and is only changed through setIndex.
     */
    private int index;


    public double getScaleY() {
        return scaleY;
    }


    public double getOffsetX() {
        return offsetX;
    }


    public double getOffsetY() {
        return offsetY;
    }


    public double getAngle() {
        return angle;
    }


    public double getTilt() {
        return tilt;
    }


    public void setNote(String note) {
        this.note = note;
    }


    public void setLengthValue(double lengthValue) {
        this.lengthValue = lengthValue;
    }


    public void setWeightValue(double weightValue) {
        this.weightValue = weightValue;
    }


    public void setIndex(int index) {
        this.index = index;
    }


    public void setDensityValue(double densityValue) {
        this.densityValue = densityValue;
    }


    public void setWidthValue(double widthValue) {
        this.widthValue = widthValue;
    }


    public void setRatioValue(double ratioValue) {
        this.ratioValue = ratioValue;
    }


    public void setDepthValue(double depthValue) {
        this.depthValue = depthValue;
    }


    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }


    public void setSkew(double skew) {
        this.skew = skew;
    }


    public void setHeightValue(double heightValue) {
        this.heightValue = heightValue;
    }


    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }


    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }


    public void setSliceCount(int sliceCount) {
        this.sliceCount = sliceCount;
    }


    public void setLevel(int level) {
        this.level = level;
    }


    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }


    public void setLabel(int label) {
        this.label = label;
    }


    public void setOriginY(double originY) {
        this.originY = originY;
    }


    public void setOriginX(double originX) {
        this.originX = originX;
    }


    public void setScaleX(double scaleX) {
        this.scaleX = scaleX;
    }


    public void setScaleY(double scaleY) {
        this.scaleY = scaleY;
    }


    public void setOffsetX(double offsetX) {
        this.offsetX = offsetX;
    }


    public void setOffsetY(double offsetY) {
        this.offsetY = offsetY;
    }


    public void setAngle(double angle) {
        this.angle = angle;
    }


    public void setTilt(double tilt) {
        this.tilt = tilt;
    }


    public String getNote() {
        return note;
    }


    public double getLengthValue() {
        return lengthValue;
    }


    public double getWeightValue() {
        return weightValue;
    }


    public int getIndex() {
        return index;
    }


    public double getDensityValue() {
        return densityValue;
    }


    public double getWidthValue() {
        return widthValue;
    }


    public double getRatioValue() {
        return ratioValue;
    }


    public double getDepthValue() {
        return depthValue;
    }


    public String getUnitCode() {
        return unitCode;
    }


    public double getSkew() {
        return skew;
    }


    public double getHeightValue() {
        return heightValue;
    }


    public int getGroupCount() {
        return groupCount;
    }


    public int getRowCount() {
        return rowCount;
    }


    public int getSliceCount() {
        return sliceCount;
    }


    public int getLevel() {
        return level;
    }


    public int getColumnCount() {
        return columnCount;
    }


    public int getLabel() {
        return label;
    }


    public double getOriginY() {
        return originY;
    }


    public double getOriginX() {
        return originX;
    }


    public double getScaleX() {
        return scaleX;
    }
}
