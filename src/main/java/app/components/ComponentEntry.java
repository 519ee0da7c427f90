package app.components;

/**
 * One registered component: its key and its value (a name and its version).
 */
public final class ComponentEntry {
    private final String key;
    private final String value;

    private ComponentEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    static ComponentEntry create(String key, String value) {
        return new ComponentEntry(key, value);
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
