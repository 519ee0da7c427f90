/*
 * Mutable holder for a progress dialog, a user, a result callback and a ready flag. The ready flag
 * starts false, and the other fields start null until set.
 */
package app.data;

import app.cart.serial.ProgressDialogFragment;
import app.model.User;
import app.callback.ResultCallback;

public class ReportState{

    private ProgressDialogFragment document;
    private User customer;
    private ResultCallback filter;
    /**
     * False until setReady(true) is called.
     */
    private boolean ready;

    public ProgressDialogFragment getDocument(){
        return document;
    }

    public User getCustomer(){
        return customer;
    }

    public ResultCallback getFilter(){
        return filter;
    }

    public boolean isReady(){
        return ready;
    }

    public void setDocument(ProgressDialogFragment document){
        this.document = document;
    }

    public void setCustomer(User customer){
        this.customer = customer;
    }

    public void setFilter(ResultCallback filter){
        this.filter = filter;
    }

    public void setReady(boolean ready){
        this.ready = ready;
    }
}
