/*
 * Collects Registration entries in the order register is called, each tying one MeasureRecord to a
 * list of EventRecord objects. The list exists from construction, so getRegistrations does not
 * return null, and register accepts repeated targets without merging them.
 */
package app.data;

import app.model.EventRecord;
import app.model.MeasureRecord;
import java.util.ArrayList;
import java.util.List;

public class Registry
{
    // Inner class
    public static class Registration
    {
        // Internal data
        private MeasureRecord target;
        private List<EventRecord> items;

        // Properties
        public MeasureRecord getTarget()
        {
            return target;
        }
        public List<EventRecord> getItems()
        {
            return items;
        }

        // Constructor
        public Registration(MeasureRecord aTarget, List<EventRecord> aItems)
        {
            target = aTarget;
            items = aItems;
        }
    }

    // Internal data
    private List<Registration> registrations;

    // Properties
    public List<Registration> getRegistrations()
    {
        return this.registrations;
    }

    // Constructor
    public Registry()
    {
        super();
        this.registrations = new ArrayList<Registration>();
    }

    // Methods
    public void register(MeasureRecord aTarget, List<EventRecord> aItems)
    {
        // Stores aItems by reference, so later changes to that list appear in the stored
        // Registration.
        this.registrations.add(new Registration(aTarget, aItems));
    }
}
