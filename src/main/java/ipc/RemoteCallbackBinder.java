/*
 * Binder interface with two calls that each take a Payload, a name, an int and an extra Payload,
 * return a Payload and may throw RemoteException.
 */
package ipc;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.Payload;

public interface RemoteCallbackBinder extends IInterface {
    Payload transferBinder(Payload payload, String name, int value, Payload extra) throws RemoteException;

    Payload transferBinderWithCallback(Payload payload, String name, int value, Payload extra) throws RemoteException;
}
