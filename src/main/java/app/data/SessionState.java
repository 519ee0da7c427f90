/*
 * Tracks visibility, a dirty flag and a last-updated time. Construction starts it clean and
 * stamped with the current time from NetworkUtils.
 */
package app.data;

import app.auth.NetworkUtils;

import java.util.Date;

public class SessionState{

    private boolean visible;
    private boolean dirty;
    private Date lastUpdated;

    /**
     * Goes through the setters, so any logic added to them also runs at construction.
     */
    public SessionState(){
        setDirty(false);
        setLastUpdated(NetworkUtils.now());
    }

    public boolean isVisible(){
        return visible;
    }

    public void setDirty(boolean dirty){
        this.dirty = dirty;
    }

    public void setLastUpdated(Date lastUpdated){
        this.lastUpdated = lastUpdated;
    }

    public void setVisible(boolean visible){
        this.visible = visible;
    }
}
