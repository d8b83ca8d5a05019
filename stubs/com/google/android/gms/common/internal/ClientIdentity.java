// Stand-in for play-services-basement ClientIdentity (not served): the uid and package of a calling client.
package com.google.android.gms.common.internal;

public final class ClientIdentity {
    public final int uid;
    public final String packageName;

    public ClientIdentity(int uid, String packageName) {
        this.uid = uid;
        this.packageName = packageName;
    }
}
