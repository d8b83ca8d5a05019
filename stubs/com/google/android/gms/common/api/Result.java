// Stand-in for play-services-base Result (not served): the outcome of an API call.
package com.google.android.gms.common.api;

public interface Result {
}
