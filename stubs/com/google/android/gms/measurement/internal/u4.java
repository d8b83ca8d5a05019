// Stand-in for a play-services-measurement internal service (not served).
package com.google.android.gms.measurement.internal;

public class u4 {
}
