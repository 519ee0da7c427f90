package app.data;

/**
 * A spinner entry: the key stored when it is picked, the label shown, and its code.
 */
public class ListItem {
    private String key;
    private String label;
    private String value;

    public ListItem(String key, String label, String value) {
        this.key = key;
        this.label = label;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }
}
