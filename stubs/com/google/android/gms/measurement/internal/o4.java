// Stand-in for the play-services-measurement internal service (not served): the metadata it holds per app package.
package com.google.android.gms.measurement.internal;

import java.util.HashMap;
import java.util.Map;

public class o4 {
    public final Map<String, Map<String, Object>> appMetadata = new HashMap<>();
}
