// Stand-in for Google Mobile Ads RequestConfiguration (not served): the ids of the test devices.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    private final List<String> testDeviceIds = new ArrayList<>();

    public List<String> getTestDeviceIds() {
        return new ArrayList<>(testDeviceIds);
    }
}
