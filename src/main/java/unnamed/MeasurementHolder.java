/*
 * Wraps one u4 reference in a public final field set at construction.
 */
package unnamed;

import com.google.android.gms.measurement.internal.u4;

public final class MeasurementHolder {

  public final u4 service;

  public MeasurementHolder(u4 service) {
    this.service = service;
  }
}
