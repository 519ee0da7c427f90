/*
 * BaseModel record for a sensor reading: sample count, min and max, channel, retries and offset
 * ints, long timestamp and duration, a unit name, a mode byte and a calibrated flag. All eleven
 * fields have plain accessors with no checks.
 */
package app.model;

import app.base.BaseModel;

public class SensorRecord
    extends BaseModel
{
    private int sampleCount;

    /**
     * minValue and maxValue are set separately, so a record can hold a min above its max.
     */
    private int minValue;

    private int maxValue;

    /**
     * timestamp and duration are longs, so they hold values above the int limit of 2,147,483,647
     * without overflow.
     */
    private long timestamp;

    private int channel;

    private int retries;

    private String unitName;

    private long duration;

    /**
     * A signed byte, so mode values above 127 must be cast and read back negative, e.g. (byte) 255
     * as -1.
     */
    private byte mode;

    /**
     * Defaults to false; a reading reports uncalibrated until setCalibrated(true) is called.
     */
    private boolean isCalibrated;

    /**
     * A plain int stored beside minValue and maxValue. No getter adds it to any reading.
     */
    private int offset;


    public void setRetries(int retries) {
        this.retries = retries;
    }


    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public byte getMode() {
        return mode;
    }

    public long getDuration() {

        // Returns the stored value unchanged; no unit conversion takes place.
        return (duration);
    }

    public long getTimestamp() {

        return (timestamp);
    }

    public int getOffset() {
        return offset;
    }


    public int getChannel() {
        return channel;
    }


    public int getMaxValue() {
        return maxValue;
    }


    public int getSampleCount() {
        return sampleCount;
    }


    public String getUnitName() {
        return unitName;
    }


    public int getRetries() {
        return retries;
    }


    public int getMinValue() {
        return minValue;
    }


    public boolean isCalibrated() {
        return isCalibrated;
    }


    public void setMode(byte mode) {
        this.mode = mode;
    }


    public void setDuration(long duration) {
        this.duration = duration;
    }


    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


    public void setOffset(int offset) {
        this.offset = offset;
    }


    public void setChannel(int channel) {
        this.channel = channel;
    }


    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }


    public void setSampleCount(int sampleCount) {
        this.sampleCount = sampleCount;
    }


    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }


    public void setCalibrated(boolean isCalibrated) {
        this.isCalibrated = isCalibrated;
    }
}
