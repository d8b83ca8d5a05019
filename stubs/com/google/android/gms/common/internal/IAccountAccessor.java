// Stand-in for play-services-base IAccountAccessor (not served): the signed-in account handed to a service.
package com.google.android.gms.common.internal;

public interface IAccountAccessor {
}
