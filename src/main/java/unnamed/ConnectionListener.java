package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public interface ConnectionListener {

   void onConnectionFailed(ConnectionResult result);

   void onConnectionReady(com.google.android.gms.common.internal.e googleService, Set<Scope> scopes);

}
