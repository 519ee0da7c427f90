/*
 * Holds one message's subject, sender, body, priority, retry count, type code, urgency flag and
 * size as plain properties with no logic between them. Nothing here increments retryCount or
 * measures sizeBytes from the body, so each keeps whatever the last setter stored.
 */
package app.model;

import app.base.BaseModel;

public class Message extends BaseModel {

    private int priority;
    private int retryCount;
    private byte type;
    private String subject;
    private String sender;
    /**
     * Starts false until set, just as priority starts at 0; urgency and priority are stored
     * independently of each other.
     */
    private boolean urgent;
    private String body;
    private int sizeBytes;

    public int getSizeBytes() {
        return sizeBytes;
    }

    public String getBody() {
        return body;
    }

    public int getPriority() {
        return priority;
    }

    public String getSubject() {
        return subject;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public byte getType() {
        return type;
    }

    public String getSender() {
        return sender;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public void setSizeBytes(int value) {
        this.sizeBytes = value;
    }

    public void setBody(String value) {
        this.body = value;
    }

    public void setUrgent(boolean value) {
        this.urgent = value;
    }

    public void setPriority(int value) {
        this.priority = value;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    public void setRetryCount(int value) {
        this.retryCount = value;
    }

    public void setType(byte value) {
        this.type = value;
    }

    public void setSender(String value) {
        this.sender = value;
    }

}
