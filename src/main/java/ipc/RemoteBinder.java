/*
 * Binder interface with a version query, int-returning checkPermission and verifyPermission calls,
 * and query and update calls that exchange Payload objects; every call can throw RemoteException.
 */
package ipc;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.Payload;

public interface RemoteBinder extends IInterface {
    int getVersion() throws RemoteException;

    int checkPermission(Payload payload, String name, boolean flag) throws RemoteException;

    int verifyPermission(Payload payload, String name, boolean flag) throws RemoteException;

    Payload queryRemote(Payload payload, String name, int value) throws RemoteException;

    Payload updateRemote(Payload payload, String name, int value) throws RemoteException;
}
