// Stand-in for play-services-base ConnectionResult (not served): the error code of a failed connection.
package com.google.android.gms.common;

public final class ConnectionResult {
}
