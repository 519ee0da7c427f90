/*
 * Keeps one Invoice reference from its constructor and exposes no accessor for it.
 */
package app.data;

public class RowRef {
    private Invoice row;

    // Constructor
    public RowRef(Invoice ref) {
        super();
        row = ref;
    }
}
