/*
 * Base fragment holding labels for error logging; className takes the runtime subclass name, such
 * as "ExternalAccountListFragment".
 */
package app.cart.serial;

import androidx.fragment.app.Fragment;

public class LoggingFragment extends Fragment {
    public String activityName;
    public String className;
    public String methodName;

    public LoggingFragment() {
        activityName = "Belirtilmedi";
        className = this.getClass().getSimpleName();
        methodName = "";
    }
}
