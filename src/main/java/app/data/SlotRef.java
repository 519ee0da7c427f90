/*
 * Holds one Invoice reference given at construction and has no getter.
 */
package app.data;

public class SlotRef {
    private Invoice slot;

    // Constructor
    public SlotRef(Invoice r) {
        super();
        slot = r;
    }
}
