/*
 * Tracks one account's id, balance and a list of Entry records keyed by string. addEntry records
 * only Direction.Cikis entries and can merge amounts for a repeated key, and getOutflowTotal sums
 * them. Entries never adjust the balance, which changes only through setBalance.
 */
package app.data;

import app.auth.Direction;
import java.util.ArrayList;
import java.util.List;

public class Ledger {

    // Internal data
    private int id;

    private double balance;

    private List<Entry> entries;

    // Properties
    public double getBalance() {
        return balance;
    }

    public int getId() {
        return id;
    }

    /**
     * Creates the list on demand if it is null, so callers never receive null.
     */
    public List<Entry> getEntries() {
        if (this.entries == null) {
            this.entries = new ArrayList<Entry>();
        }
        return this.entries;
    }

    // Constructor
    public Ledger(int aId, double aBalance) {
        this.id = aId;
        this.balance = aBalance;
        this.entries = new ArrayList<Entry>();
    }

    // Methods
    public void addEntry(Direction type, String aKey, double aAmount, boolean amend) {
        // Any direction other than Cikis is dropped silently, so entries added here are all Cikis.
        if (type != Direction.Cikis) return;

        double newAmount = aAmount;

        // If an entry with the same key already exists, calculate the summed value
        int index = 0;
        boolean alreadyExists = false;
        // Stops at the first entry whose key matches and leaves index at its position; a stored
        // entry with a null key would throw here.
        for (Entry entry : this.entries) {
            if (entry.getKey().equals(aKey)) {
                newAmount = entry.getAmount() + aAmount;
                alreadyExists = true;
                break;
            }
            index++;
        }

        // On a duplicate key, replace the entry with the summed amount when amending; otherwise append
        if (alreadyExists) {
            // With amend, an existing 10 plus a new 5 replaces that entry with 15; without amend,
            // the 5 is appended as a second entry under the same key, and both count in
            // getOutflowTotal.
            if (amend) {
                this.entries.set(index, new Entry(type, aKey, newAmount));
            } else {
                this.entries.add(new Entry(type, aKey, aAmount));
            }
        } else {
            this.entries.add(new Entry(type, aKey, aAmount));
        }
    }

    public double getOutflowTotal() {
        double total = 0;
        if (this.getEntries().size() > 0) {
            for (Entry item : this.getEntries()) {
                if (item.getKind() == Direction.Cikis) total += item.getAmount();
            }
        }
        return total;
    }

    // Setters
    public void setBalance(double abalance) {
        this.balance = abalance;
    }

    // Entry class
    public static class Entry {
        // Internal data
        private Direction kind;
        private String key;
        private double amount;

        // Properties
        public Direction getKind() {
            return this.kind;
        }

        public double getAmount() {
            return this.amount;
        }

        public String getKey() {
            return this.key;
        }

        // Constructor
        public Entry(Direction type, String aKey, double aAmount) {
            this.kind = type;
            this.key = aKey;
            this.amount = aAmount;
        }
    }
}
