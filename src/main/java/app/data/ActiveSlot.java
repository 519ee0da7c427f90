/*
 * A StorageSlot subtype that adds nothing and passes the index and User straight to the parent.
 */
package app.data;

import app.model.User;

public class ActiveSlot extends StorageSlot {
    // Constructor
    public ActiveSlot(int c, User addr) {
        super(c, addr);
    }
}
