/*
 * A StorageSlot subtype that adds nothing; the index and User go straight to the parent.
 */
package app.data;

import app.model.User;

public class ReservedSlot extends StorageSlot {
    // Constructor
    public ReservedSlot(int c, User addr) { super(c, addr); }
}
