/*
 * Mutable request settings: a list of integer indexes, an enabled flag, a ResultCallback source
 * and a target User. The fields start as null and false and are filled only through the setters.
 * setIndexes keeps the caller's list rather than copying it.
 */
package app.data;

import app.model.User;
import java.util.List;
import app.callback.ResultCallback;

public class Query {
    private List<Integer> indexes;
    private boolean enabled;
    private ResultCallback source;
    private User target;
    public User getTarget() {
        return target;
    }
    public ResultCallback getSource() { return source; }
    public List<Integer> getIndexes() {
        return indexes;
    }
    public boolean isEnabled() { return enabled; }
    public void setSource(ResultCallback s) { source = s; }
    public void setIndexes(List<Integer> indexes) { this.indexes = indexes; }
    public void setTarget(User target) {
        this.target = target;
    }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
