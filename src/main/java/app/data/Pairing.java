/*
 * Groups an owner Invoice with a list of member Invoices; the list is kept as passed, so the
 * caller's later changes show through getMembers.
 */
package app.data;

import java.util.List;

public class Pairing
{
    // Internal data
    private Invoice owner;
    private List<Invoice> members;

    // Properties
    public Invoice getOwner()
    {
        return owner;
    }

    public List<Invoice> getMembers()
    {
        return members;
    }

    // Constructor
    public Pairing(Invoice aOwner, List<Invoice> list)
    {
        owner = aOwner;
        members = list;
    }
}
