package app.data;

/**
 * An amount of one serial (name) of one stock (id), e.g. the unsent quantity of a serial.
 */
public class StockSerialRecord {
    private int id;
    private String name;
    private double amount;

    public StockSerialRecord(int id, String name, double amount) {
        this.id = id;
        this.name = name;
        this.amount = amount;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }
}
