/*
 * BaseModel record for a shipment: integer weight, volume, quantity, box count, sequence, route,
 * stop and zone, carrier, tracking, origin, destination and service-level strings, four signed
 * status-style bytes and an insured flag. Each of the 18 fields has a plain getter and setter that
 * stores or returns the value as is. Nothing checks the codes or ties the numbers together.
 */
package app.model;

import app.base.BaseModel;

public class ShipmentRecord
    extends BaseModel
{
    /**
     * weight is an int, so fractional weights must be converted by the caller, and (int) 2.7
     * stores 2.
     */
    private int weight;

    private int sequence;

    /**
     * volume, quantity and boxCount are independent. No total or per-box figure is computed.
     */
    private int volume;

    private int quantity;

    private int boxCount;

    private String carrierName;

    /**
     * route, stop, sequence and zone are separate ints with no ordering or range check.
     */
    private int route;

    private int stop;

    private int zone;

    /**
     * Held as given. No format or uniqueness check is made.
     */
    private String trackingCode;

    /**
     * statusByte, priorityByte, modeByte and rateByte are Java bytes limited to -128 to 127, so
     * (byte) 200 is stored as -56.
     */
    private byte statusByte;

    private byte priorityByte;

    private byte modeByte;

    /**
     * originCode and destinationCode may be equal or null; nothing compares them.
     */
    private String originCode;

    private String destinationCode;

    private byte rateByte;

    /**
     * Defaults to false until setInsured(true) is called.
     */
    private boolean isInsured;

    private String serviceLevel;


    public void setStop(int stop) {
        this.stop = stop;
    }


    public void setZone(int zone) {
        this.zone = zone;
    }


    public void setWeight(int weight) {
        this.weight = weight;
    }


    public void setInsured(boolean isInsured) {
        this.isInsured = isInsured;
    }


    public void setServiceLevel(String serviceLevel) {
        this.serviceLevel = serviceLevel;
    }


    public void setRateByte(byte rateByte) {
        this.rateByte = rateByte;
    }


    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }


    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }


    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }


    public void setVolume(int volume) {
        this.volume = volume;
    }


    public void setBoxCount(int boxCount) {
        this.boxCount = boxCount;
    }


    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }


    public void setModeByte(byte modeByte) {
        this.modeByte = modeByte;
    }


    public void setPriorityByte(byte priorityByte) {
        this.priorityByte = priorityByte;
    }


    public void setStatusByte(byte statusByte) {
        this.statusByte = statusByte;
    }


    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }


    public int getSequence() {
        return sequence;
    }


    public int getRoute() {
        return route;
    }


    public int getStop() {
        return stop;
    }


    public int getZone() {
        return zone;
    }


    public int getWeight() {
        return weight;
    }


    public String getServiceLevel() {
        return serviceLevel;
    }


    public byte getRateByte() {
        return rateByte;
    }


    public String getDestinationCode() {
        return destinationCode;
    }


    public String getCarrierName() {
        return carrierName;
    }


    public String getTrackingCode() {
        return trackingCode;
    }


    public int getVolume() {
        return volume;
    }


    public int getBoxCount() {
        return boxCount;
    }


    public int getQuantity() {
        return quantity;
    }


    public byte getModeByte() {
        return modeByte;
    }


    public byte getPriorityByte() {
        return priorityByte;
    }


    public byte getStatusByte() {
        return statusByte;
    }


    public String getOriginCode() {
        return originCode;
    }


    public boolean isInsured() {
        return isInsured;
    }


    public void setSequence(int sequence) {
        this.sequence = sequence;
    }


    public void setRoute(int route) {
        this.route = route;
    }
}
