// Stand-in for Meta Audience Network: the timing limits marked on an SDK method.
package com.facebook.ads.internal.bench;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Benchmark {
    int failAtMillis() default 0;

    int warnAtMillis() default 0;
}
