// Stand-in for a play-services-measurement internal value (not served): a named value computed on demand.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.Callable;

public final class zzu {
    private final String name;
    private final Callable<?> value;

    public zzu(String name, Callable<?> value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() throws Exception {
        return value.call();
    }
}
