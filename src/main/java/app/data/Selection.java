/*
 * Mutable bundle of selected integer indexes, an enabled flag, a ResultCallback source and a
 * target User, laid out like Query. All fields begin null or false. setIndexes stores the caller's
 * list itself, so later edits to that list show through getIndexes.
 */
package app.data;

import app.model.User;
import java.util.List;
import app.callback.ResultCallback;

public class Selection {
    private List<Integer> indexes;
    private boolean enabled;
    private ResultCallback source;
    private User target;
    public List<Integer> getIndexes() {
        return indexes;
    }
    public User getTarget() { return target; }
    public ResultCallback getSource() { return source; }
    public boolean isEnabled() { return enabled; }
    public void setIndexes(List<Integer> indexes) {
        this.indexes = indexes;
    }
    public void setSource(ResultCallback source) { this.source = source; }
    public void setTarget(User target) {
        this.target = target;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
