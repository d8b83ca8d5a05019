// Stand-in for the play-services-auth internal binder base (not served): checks the interface token, then hands the call on.
package com.google.android.gms.internal.auth_api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzc extends Binder implements IInterface {

    protected zzc(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return zzc(code, data, reply, flags);
    }

    protected boolean zzc(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
