/*
 * Wraps a single Invoice reference that is set in the constructor and read through getTarget.
 */
package app.data;

public class Link {
    // Inner data
    private Invoice target;

    // Properties
    public Invoice getTarget()
    {
        return this.target;
    }

    // Constructor
    public Link(Invoice aTarget)
    {
        this.target = aTarget;
    }
}
