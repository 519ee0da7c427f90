/*
 * Holds scoring settings as plain properties: an index, level, mode, maximum, ratio, six weights
 * named A to F, an enabled flag and a label. It adds two derived checks. hasAnyWeight tells
 * whether at least one weight is positive, and isIndexed whether the index is positive. Both read
 * the fields directly, so they reflect the latest setters.
 */
package app.model;

import app.base.BaseModel;

public class ScoreConfig extends BaseModel {

    /**
     * Starts at 0, so isIndexed is false on a new instance until setIndex receives a positive
     * value.
     */
    private int index;
    private int level;
    private double maximum;
    private double ratio;
    private int mode;
    private double weightA;
    private double weightB;
    private double weightC;
    private double weightD;
    private double weightE;
    private double weightF;
    private boolean enabled;
    private String label;

    public void setLevel(int value) {
        this.level = value;
    }

    public void setMode(int value) {
        this.mode = value;
    }

    public void setIndex(int value) {
        this.index = value;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public double getRatio() {
        return ratio;
    }

    public String getLabel() {
        return label;
    }

    public double getWeightA() {
        return weightA;
    }

    public double getWeightB() {
        return weightB;
    }

    public double getWeightC() {
        return weightC;
    }

    public double getWeightD() {
        return weightD;
    }

    public double getWeightE() {
        return weightE;
    }

    public double getWeightF() {
        return weightF;
    }

    public boolean hasAnyWeight() {
        // Uses strict greater-than on each weight. All weights 0 give false; weightC 0.5 with the
        // rest 0 gives true; negative weights never count. A NaN weight compares false, so it also
        // counts as no weight.
        return (this.getWeightA() > 0) || (this.getWeightB() > 0) || (this.getWeightC() > 0) || (this.getWeightD() > 0) || (this.getWeightE() > 0) || (this.getWeightF() > 0);
    }

    public double getMaximum() {
        return maximum;
    }

    public int getLevel() {
        return level;
    }

    public int getMode() {
        return mode;
    }

    public int getIndex() {
        return index;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isIndexed() {
        // Only values above 0 count: index 0 or -1 gives false, and index 3 gives true.
        return index > 0;
    }

    public void setRatio(double value) {
        this.ratio = value;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    public void setWeightA(double value) {
        this.weightA = value;
    }

    public void setWeightB(double value) {
        this.weightB = value;
    }

    public void setWeightC(double value) {
        this.weightC = value;
    }

    public void setWeightD(double value) {
        this.weightD = value;
    }

    public void setWeightE(double value) {
        this.weightE = value;
    }

    public void setWeightF(double value) {
        this.weightF = value;
    }

    public void setMaximum(double value) {
        this.maximum = value;
    }

}
