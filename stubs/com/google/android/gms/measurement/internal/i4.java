// Stand-in for a play-services-measurement internal callable (not served): the metadata of one package.
package com.google.android.gms.measurement.internal;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;

public final class i4 implements Callable<Map<String, Object>> {
    private final o4 service;
    private final String packageName;

    public i4(o4 service, String packageName) {
        this.service = service;
        this.packageName = packageName;
    }

    @Override
    public Map<String, Object> call() {
        Map<String, Object> metadata = service.appMetadata.get(packageName);
        return metadata == null ? Collections.<String, Object>emptyMap() : metadata;
    }
}
