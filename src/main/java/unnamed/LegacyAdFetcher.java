/*
 * Builds a TopicsManagerApi33Ext4Impl from the context and passes each topics request, with its
 * continuation, straight to it. It returns whatever the suspending call returns, either the
 * response or the coroutine's suspended marker.
 */
package unnamed;

import android.content.Context;

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse;
import androidx.privacysandbox.ads.adservices.topics.TopicsManager;
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi33Ext4Impl;

import kotlin.coroutines.Continuation;

/** Fetches the ad topics through version 4 of the AdServices extension. */
final class LegacyAdFetcher extends AdFetcher {
    private final TopicsManager topicsManager;

    LegacyAdFetcher(Context context) {
        this.topicsManager = new TopicsManagerApi33Ext4Impl(context);
    }

    @Override
    public Object fetch(GetTopicsRequest request, Continuation<? super GetTopicsResponse> continuation) {
        return topicsManager.getTopics(request, continuation);
    }
}
