/*
 * Holds a sample count and an average as two independent plain properties; setting one never
 * recomputes the other.
 */
package app.model;

import app.base.BaseModel;

public class Metric extends BaseModel {

    private int sampleCount;
    private double average;

    public int getSampleCount() {
        return sampleCount;
    }

    public double getAverage() {
        return average;
    }

    public void setSampleCount(int value) {
        this.sampleCount = value;
    }

    public void setAverage(double value) {
        this.average = value;
    }

}
