/*
 * Builds, on each call, a zzu value named internal.appMetadata that wraps a new i4 made from the
 * stored o4 service and package name, for callers that run it as a Callable.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzu;

import java.util.concurrent.Callable;

/** Creates the {@code internal.appMetadata} value for a package. */
public final class AppMetadataCallable implements Callable<zzu> {
  public final String packageName;
  public final com.google.android.gms.measurement.internal.o4 service;

  public AppMetadataCallable(com.google.android.gms.measurement.internal.o4 service, String packageName) {
    this.service = service;
    this.packageName = packageName;
  }

  @Override
  public final zzu call() {
    return new zzu(
        "internal.appMetadata",
        new com.google.android.gms.measurement.internal.i4(service, packageName));
  }
}
