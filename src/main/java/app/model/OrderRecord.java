/*
 * BaseModel record for an order: customer, region, status, note and coupon strings, order, due and
 * closed dates, a double amount, several integer counts, retry settings, and four status flags.
 * Accessors store and return values unchanged. Two flags have non-default starting values, and
 * nothing keeps the flags consistent with each other or with the dates.
 */
package app.model;

import java.util.Date;
import app.base.BaseModel;

public class OrderRecord
    extends BaseModel
{
    /**
     * Stays null until setCustomerName is called; the getter does not replace null.
     */
    private String customerName;

    /**
     * All three Date fields keep the caller's mutable Date object, so later changes to that object
     * change the order too.
     */
    private Date orderDate;

    /**
     * A double amount, so values such as 0.1 + 0.2 are held with binary rounding
     * (0.30000000000000004).
     */
    private double amount;

    private String statusText;

    private int itemCount;

    private int priority;

    /**
     * Defaults to false, so a new order reads as unpaid.
     */
    private boolean isPaid;

    /**
     * Starts as true, so a freshly created order reports shipped until setShipped(false) is
     * called.
     */
    private boolean isShipped = true;

    private boolean isReturned;

    /**
     * Set to false explicitly, which matches the Java default for a boolean field.
     */
    private boolean isCancelled = false;

    private String regionText;

    private String couponCode;

    private Date closedDate;

    /**
     * lineCount, pageCount and itemCount are independent ints with no relation enforced.
     */
    private int lineCount;

    private int pageCount;

    private String noteText;

    private Date dueDate;

    private int batchSize;

    /**
     * retryCount and maxRetries are stored separately. Nothing stops retryCount from exceeding
     * maxRetries or going negative.
     */
    private int retryCount;

    private int maxRetries;


    public void setShipped(boolean isShipped) {
        this.isShipped = isShipped;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setNoteText(String noteText) {
        this.noteText = noteText;
    }

    public void setReturned(boolean isReturned) {
        this.isReturned = isReturned;
    }

    public void setClosedDate(Date closedDate) {
        this.closedDate = closedDate;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }


    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }


    public void setRegionText(String regionText) {
        this.regionText = regionText;
    }


    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }


    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }


    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }


    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }


    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }


    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }


    public void setAmount(double amount) {
        this.amount = amount;
    }


    public void setCancelled(boolean isCancelled) {
        this.isCancelled = isCancelled;
    }


    public void setPriority(int priority) {
        this.priority = priority;
    }


    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }


    public int getRetryCount() {
        return retryCount;
    }


    public String getNoteText() {
        return noteText;
    }


    public Date getClosedDate() {
        return closedDate;
    }


    public String getCustomerName() {
        return customerName;
    }


    public String getStatusText() {
        return statusText;
    }


    public String getRegionText() {
        return regionText;
    }


    public int getBatchSize() {
        return batchSize;
    }


    public int getPageCount() {
        return pageCount;
    }


    public int getLineCount() {
        return lineCount;
    }


    public int getItemCount() {
        return itemCount;
    }


    public Date getOrderDate() {
        return orderDate;
    }


    public double getAmount() {
        return amount;
    }


    public int getPriority() {
        return priority;
    }


    public Date getDueDate() {
        return dueDate;
    }


    public boolean isPaid() {

        // Returns the stored field with no derivation from the dates or the status text.
        return (isPaid);
    }

    public boolean isShipped() {

        // Reads the field that starts as true at construction.
        return (isShipped);
    }

    public boolean isReturned() {

        return (isReturned);
    }
    /**
     * A cancelled order can still report shipped or paid, because each flag is set on its own.
     */
    public boolean isCancelled() {
        return isCancelled;
    }


    public void setPaid(boolean isPaid) {
        this.isPaid = isPaid;
    }
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }
}
