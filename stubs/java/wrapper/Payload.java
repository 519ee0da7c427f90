// Stand-in for a binder object wrapper (the shape of Play services' IObjectWrapper), which no registry here
// serves in this package: the opaque object ipc/'s binder interfaces pass across processes.
package wrapper;

import android.os.IInterface;

public interface Payload extends IInterface {
}
