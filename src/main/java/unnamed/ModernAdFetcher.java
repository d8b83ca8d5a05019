/*
 * Fetches ad topics by delegating each request to a topics manager. The manager is built once from
 * the context, using the API 33 extension-5 implementation.
 */
package unnamed;

import android.content.Context;

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse;
import androidx.privacysandbox.ads.adservices.topics.TopicsManager;
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi33Ext5Impl;

import kotlin.coroutines.Continuation;

/** Fetches the ad topics through version 5 of the AdServices extension. */
final class ModernAdFetcher extends AdFetcher {
    private final TopicsManager topicsManager;

    ModernAdFetcher(Context context) {
        this.topicsManager = new TopicsManagerApi33Ext5Impl(context);
    }

    @Override
    public Object fetch(GetTopicsRequest request, Continuation<? super GetTopicsResponse> continuation) {
        // The Object result follows Kotlin's suspend calling form: the response either comes back
        // directly or reaches the continuation later.
        return topicsManager.getTopics(request, continuation);
    }
}
