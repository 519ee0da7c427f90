/*
 * A public Location subtype that adds nothing and passes the index and User to the parent.
 */
package app.data;

import app.model.User;

public class PrimaryLocation extends Location {
    // Constructor
    public PrimaryLocation(int c, User addr) { super(c, addr); }
}
