/*
 * Two independent flags, enabled and checked, both false until set.
 */
package app.data;

public class ToggleState{

    private boolean enabled;
    private boolean checked;

    public boolean isChecked(){
        return checked;
    }

    public boolean isEnabled(){
        return enabled;
    }

    public void setChecked(boolean checked){
        this.checked = checked;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }
}
