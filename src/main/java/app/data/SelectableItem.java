package app.data;

/**
 * A check box entry: an id, its label and whether it starts checked.
 */
public class SelectableItem {
    private int id;
    private String label;
    private boolean selected;

    public SelectableItem(int id, String label, boolean selected) {
        this.id = id;
        this.label = label;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }
}
