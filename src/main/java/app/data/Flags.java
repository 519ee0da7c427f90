/*
 * Holds two independent boolean switches that are both false until set; only the callers that read
 * them give them meaning.
 */
package app.data;

public class Flags
{
    // Internal data
    private boolean first;
    private boolean second;

    // Properties
    public boolean getFirst() {
        return this.first;
    }

    public boolean getSecond() {
        return this.second;
    }

    // Setters
    public void setFirst(boolean afirst) {
        this.first = afirst;
    }

    public void setSecond(boolean asecond)
    {
        this.second = asecond;
    }
}
