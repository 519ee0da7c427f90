// Stand-in for an analytics connector (the shape of Firebase's AnalyticsConnector listener), which no
// registry here serves in this package: the sink events/ forwards messages to (type 2: in-app message
// events, type 3: breadcrumbs).
package connector;

import android.os.Bundle;

public interface EventConnector {
    interface EventSink {
        void send(int type, Bundle message);
    }
}
