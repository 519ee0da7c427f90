/*
 * Pairs a receipt type code with a count; countReceipts sets the id to the collection type's code
 * and fills the count from the query.
 */
package app.data;

/**
 * How many receipts of one type there are.
 */
public class ReceiptTypeInfo {
    private int id;
    private int count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Leaves id and count at 0 until the setters run; countReceipts uses this form while reading
     * the cursor.
     */
    public ReceiptTypeInfo() {
    }

    public ReceiptTypeInfo(int id, int count) {
        this.id = id;
        this.count = count;
    }

}
