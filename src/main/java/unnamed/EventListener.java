package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

/** ExoPlayer's AnalyticsListener, under the name EventListenerDefaults gives it. */
public interface EventListener extends AnalyticsListener {
}
