/*
 * Adds no state or behavior; both integers go straight to FisViewEvent's constructor.
 */
package app.data;

public class IntPair extends FisViewEvent  {
    // Constructor
    public IntPair(int q, int y) {
        super(q,y);
    }
}
