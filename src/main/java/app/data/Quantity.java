/*
 * Read-only pairing of an integer count with a double amount, both set once by the constructor.
 */
package app.data;

public class Quantity {
    private int count;
    private double amount;
    public double getAmount() { return amount; }
    public int getCount() { return count; }

    // Constructor
    public Quantity(int aCount, double amt) {
        count = aCount;
        amount = amt;
    }
}
