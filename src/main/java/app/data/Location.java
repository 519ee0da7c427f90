/*
 * Package-private base that pairs an int index with a User and exposes only the User.
 */
package app.data;

import app.model.User;

class Location {
    private int index;
    private User target;
    public User getTarget() { return target; }
    // Constructor
    public Location(int c, User addr) {
        index = c;
        target = addr;
    }
}
