/*
 * Binder stub for the sign-in revocation service, whose zzc dispatches incoming transaction codes
 * to abstract handlers.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.auth_api.zzc;

public abstract class RevocationServiceStub extends zzc implements RevocationService {
    public RevocationServiceStub() {
        super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }

    @Override
    protected final boolean zzc(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 calls zzp and code 2 calls zzq, and both return true; any other code returns
        // false without reading the parcels.
        switch (code) {
            default: {
                return false;
            }
            case 2: {
                this.zzq();
                break;
            }
            case 1: {
                this.zzp();
            }
        }
        return true;
    }
}
