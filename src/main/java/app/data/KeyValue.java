/*
 * Pairs a String key with any Object value, both set once in the constructor since no setters
 * exist.
 */
package app.data;

public class KeyValue {
    // Internal data
    private String key;
    private Object value;

    // Properties
    public String getKey() {
        return this.key;
    }

    public Object getValue() {
        return this.value;
    }

    // Constructor
    public KeyValue(String aKey, Object aValue) {
        this.key = aKey;
        this.value = aValue;
    }
}
