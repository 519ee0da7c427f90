/*
 * Mutable holder tying a User, a ResultCallback and a ProgressDialogFragment together; every field
 * starts null and is filled only through the setters.
 */
package app.data;

import app.cart.serial.ProgressDialogFragment;
import app.model.User;
import app.callback.ResultCallback;

public class Binding
{
    // Internal data
    private User slot;
    private ResultCallback config;
    private ProgressDialogFragment state;

    // Properties
    public User getSlot()
    {
        return slot;
    }
    public ResultCallback getConfig() { return config; }

    // Setters
    public void setState(ProgressDialogFragment aState)
    {
        state = aState;
    }
    public void setSlot(User aslot)
    {
        slot = aslot;
    }
    public void setConfig(ResultCallback configuration) { config = configuration; }
}
