// Stand-in for an analytics event source (the shape of AppMeasurementSdk's event listener), which no
// registry here serves in this package; not the EventBus the screens use (org.greenrobot.eventbus).
package eventbus;

import android.os.Bundle;

public interface EventBus {
    void registerListener(Listener listener);

    interface Listener {
        void onEvent(String origin, String name, Bundle params, long timestamp);
    }
}
