/*
 * Groups a MessageLog, created once per instance, with a list of Ledger objects; getters return
 * the live field objects, and setLedgers swaps the list reference.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;

public class AccountGroup {
    private MessageLog settings;
    private List<Ledger> ledgers = new ArrayList<Ledger>();

    public AccountGroup()
    {
        this.settings = new MessageLog();
    }

    public MessageLog getSettings()
    {
        return this.settings;
    }

    public List<Ledger> getLedgers()
    {
        return ledgers;
    }

    public void setLedgers(List<Ledger> cLedgers)
    {
        ledgers = cLedgers;
    }
}
