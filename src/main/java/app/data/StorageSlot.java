/*
 * Package-private base for ActiveSlot and ReservedSlot that stores an index and a User, both fixed
 * at construction.
 */
package app.data;

import app.model.User;

class StorageSlot {
    private int index;
    private User target;
    public User getTarget() { return target; }

    // Properties
    public int getIndex() {
        return index;
    }
    // Constructor
    public StorageSlot(int c, User addr)  {
        index = c;
        target = addr;
    }
}
