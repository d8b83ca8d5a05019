// Stand-in for Google Mobile Ads (play-services-ads): no network; an ad loads at once as a blank placeholder.
package com.google.android.gms.ads;

public class ResponseInfo {
    private static int counter;
    private final String responseId;
    private final String adapterClassName;

    public ResponseInfo(String adapterClassName) {
        synchronized (ResponseInfo.class) {
            counter++;
            this.responseId = "placeholder-" + counter;
        }
        this.adapterClassName = adapterClassName;
    }

    public String getResponseId() {
        return responseId;
    }

    public String getMediationAdapterClassName() {
        return adapterClassName;
    }
}
