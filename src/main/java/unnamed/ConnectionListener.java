/*
 * Callbacks for a connection attempt: a failure with its ConnectionResult, or readiness with an
 * account accessor and a scope set.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public interface ConnectionListener {

   void onConnectionFailed(ConnectionResult result);

   void onConnectionReady(IAccountAccessor googleService, Set<Scope> scopes);

}
