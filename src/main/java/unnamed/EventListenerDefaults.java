package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

import java.util.List;

public final class EventListenerDefaults {

  public static void onLoadCanceled(
      EventListener analyticsListener,
      EventListener.EventTime eventTime,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData) {
    // Do nothing by default.
  }

  public static void onLoadCompleted(
      EventListener analyticsListener,
      EventListener.EventTime eventTime,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData) {
    // Do nothing by default.
  }

  public static void onLoadStarted(
      EventListener analyticsListener,
      EventListener.EventTime eventTime,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData) {
    // Do nothing by default.
  }

  @Deprecated
  public static void onLoadingChanged(EventListener analyticsListener, EventListener.EventTime eventTime, boolean isLoading) {
    // Do nothing by default.
  }

  public static void onMediaItemTransition(
      EventListener analyticsListener,
      EventListener.EventTime eventTime,
      MediaItem mediaItem,
      int reason) {
    // Do nothing by default.
  }

  public static void onMediaMetadataChanged(
      EventListener analyticsListener, EventListener.EventTime eventTime, MediaMetadata mediaMetadata) {
    // Do nothing by default.
  }

  public static void onMetadata(
      EventListener analyticsListener, EventListener.EventTime eventTime, Metadata metadata) {
    // Do nothing by default.
  }

  public static void onPlayWhenReadyChanged(
      EventListener analyticsListener,
      EventListener.EventTime eventTime,
      boolean playWhenReady,
      int reason) {
    // Do nothing by default.
  }

  public static void onPlaybackParametersChanged(
      EventListener analyticsListener, EventListener.EventTime eventTime, PlaybackParameters playbackParameters) {
    // Do nothing by default.
  }

  public static void onPlaybackStateChanged(
      EventListener analyticsListener, EventListener.EventTime eventTime, int state) {
    // Do nothing by default.
  }

  public static void onPlaybackSuppressionReasonChanged(
      EventListener analyticsListener, EventListener.EventTime eventTime, int playbackSuppressionReason) {
    // Do nothing by default.
  }

  public static void onPlayerError(
      EventListener analyticsListener, EventListener.EventTime eventTime, ExoPlaybackException error) {
    // Do nothing by default.
  }

  public static void onPlayerReleased(EventListener analyticsListener, EventListener.EventTime eventTime) {
    // Do nothing by default.
  }

  @Deprecated
  public static void onPlayerStateChanged(
      EventListener analyticsListener, EventListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
    // Do nothing by default.
  }

  @Deprecated
  public static void onPositionDiscontinuity(
      EventListener analyticsListener, EventListener.EventTime eventTime, int reason) {
    // Do nothing by default.
  }

  public static void onRenderedFirstFrame(
      EventListener analyticsListener,
      EventListener.EventTime eventTime,
      Object output,
      long renderTimeMs) {
    // Do nothing by default.
  }

  @Deprecated
  public static void onSeekProcessed(EventListener analyticsListener, EventListener.EventTime eventTime) {
    // Do nothing by default.
  }

  public static void onSkipSilenceEnabledChanged(
      EventListener analyticsListener, EventListener.EventTime eventTime, boolean skipSilenceEnabled) {
    // Do nothing by default.
  }

  public static void onSurfaceSizeChanged(
      EventListener analyticsListener, EventListener.EventTime eventTime, int width, int height) {
    // Do nothing by default.
  }

  public static void onTimelineChanged(
      EventListener analyticsListener, EventListener.EventTime eventTime, int reason) {
    // Do nothing by default.
  }

  public static void onTracksChanged(
      EventListener analyticsListener, EventListener.EventTime eventTime, Tracks tracks) {
    // Do nothing by default.
  }

  public static void onUpstreamDiscarded(
      EventListener analyticsListener, EventListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    // Do nothing by default.
  }

  public static void onVideoCodecError(
      EventListener analyticsListener, EventListener.EventTime eventTime, Exception error) {
  }

  @Deprecated
  public static void onVideoDecoderInitialized(
      EventListener analyticsListener,
      EventListener.EventTime eventTime,
      String decoderName,
      long initializationDurationMs) {
    // Do nothing by default.
  }

  public static void onVideoDecoderInitialized(
      EventListener analyticsListener,
      EventListener.EventTime eventTime,
      String decoderName,
      long initializedTimestampMs,
      long initializationDurationMs) {
    // Do nothing by default.
  }

  public static void onVideoDecoderReleased(
      EventListener analyticsListener, EventListener.EventTime eventTime, String decoderName) {
    // Do nothing by default.
  }

  public static void onAudioCodecError(
      EventListener analyticsListener, EventListener.EventTime eventTime, Exception audioCodecError) {
    // Do nothing by default.
  }

  public static void onVideoDisabled(
      EventListener analyticsListener, EventListener.EventTime eventTime, DecoderCounters decoderCounters) {
    // Do nothing by default.
  }

  @Deprecated
  public static void onAudioDecoderInitialized(
      EventListener analyticsListener,
      EventListener.EventTime eventTime,
      String decoderName,
      long initializationDurationMs) {
    // Do nothing by default.
  }

  public static void onVideoFrameProcessingOffset(
      EventListener analyticsListener, EventListener.EventTime eventTime, long totalProcessingOffsetUs, int frameCount) {
    // Do nothing by default.
  }

  public static void onAudioDecoderInitialized(
      EventListener analyticsListener,
      EventListener.EventTime eventTime,
      String decoderName,
      long initializedTimestampMs,
      long initializationDurationMs) {
    // Do nothing by default.
  }

  @Deprecated
  public static void onVideoInputFormatChanged(
      EventListener analyticsListener, EventListener.EventTime eventTime, Format format) {
    // Do nothing by default.
  }

  public static void onAudioDecoderReleased(
      EventListener analyticsListener, EventListener.EventTime eventTime, String decoderName) {
    // Do nothing by default.
  }

  public static void onVideoInputFormatChanged(
      EventListener analyticsListener,
      EventListener.EventTime eventTime,
      Format format,
      DecoderReuseEvaluation decoderReuseEvaluation) {
    // Do nothing by default.
  }

  public static void onAudioDisabled(
      EventListener analyticsListener, EventListener.EventTime eventTime, DecoderCounters decoderCounters) {
    // Do nothing by default.
  }

  @Deprecated
  public static void onVideoSizeChanged(
      EventListener analyticsListener,
      EventListener.EventTime eventTime,
      int width, int height,
      int unappliedRotationDegrees,
      float pixelWidthHeightRatio) {
    // Do nothing by default.
  }

  public static void onAudioEnabled(
      EventListener analyticsListener, EventListener.EventTime eventTime, DecoderCounters decoderCounters) {
    // Do nothing by default.
  }

  public static void onVolumeChanged(
      EventListener analyticsListener, EventListener.EventTime eventTime, float volume) {
    // Do nothing by default.
  }

  @Deprecated
  public static void onAudioInputFormatChanged(
      EventListener analyticsListener, EventListener.EventTime eventTime, Format format) {
    // Do nothing by default.
  }

  public static void onAudioInputFormatChanged(
      EventListener analyticsListener,
      EventListener.EventTime eventTime,
      Format format,
      DecoderReuseEvaluation decoderReuseEvaluation) {
    // Do nothing by default.
  }

  public static void onAudioPositionAdvancing(
      EventListener analyticsListener, EventListener.EventTime eventTime, long playoutStartSystemTimeMs) {
    // Do nothing by default.
  }

  public static void onAudioSinkError(
      EventListener analyticsListener, EventListener.EventTime eventTime, Exception audioSinkError) {
    // Do nothing by default.
  }

  public static void onAudioUnderrun(
      EventListener analyticsListener,
      EventListener.EventTime eventTime,
      int bufferSize,
      long bufferSizeMs,
      long elapsedSinceLastFeedMs) {
    // Do nothing by default.
  }

  public static void onAvailableCommandsChanged(
      EventListener analyticsListener, EventListener.EventTime eventTime, Player.Commands availableCommands) {
    // Do nothing by default.
  }

  public static void onCues(EventListener analyticsListener, EventListener.EventTime eventTime, CueGroup cueGroup) {
    // Do nothing by default.
  }

  @Deprecated
  public static void onCues(EventListener analyticsListener, EventListener.EventTime eventTime, List cues) {
    // Do nothing by default.
  }

  public static void onDeviceInfoChanged(
      EventListener analyticsListener, EventListener.EventTime eventTime, Version deviceInfo) {
    // Do nothing by default.
  }

  public static void onDeviceVolumeChanged(
      EventListener analyticsListener, EventListener.EventTime eventTime, int volume, boolean muted) {
    // Do nothing by default.
  }

  public static void onDrmKeysLoaded(EventListener analyticsListener, EventListener.EventTime eventTime) {
    // Do nothing by default.
  }

  public static void onDrmKeysRemoved(EventListener analyticsListener, EventListener.EventTime eventTime) {
    // Do nothing by default.
  }

  public static void onDrmKeysRestored(EventListener analyticsListener, EventListener.EventTime eventTime) {
    // Do nothing by default.
  }

  @Deprecated
  public static void onDrmSessionAcquired(EventListener analyticsListener, EventListener.EventTime eventTime) {
    // Do nothing by default.
  }

  public static void onDrmSessionAcquired(
      EventListener analyticsListener, EventListener.EventTime eventTime, int state) {
    // Do nothing by default.
  }

  public static void onDrmSessionManagerError(
      EventListener analyticsListener, EventListener.EventTime eventTime, Exception error) {
    // Do nothing by default.
  }

  public static void onDrmSessionReleased(EventListener analyticsListener, EventListener.EventTime eventTime) {
    // Do nothing by default.
  }

  public static void onDroppedVideoFrames(
      EventListener analyticsListener, EventListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
    // Do nothing by default.
  }

  public static void onIsLoadingChanged(
      EventListener analyticsListener, EventListener.EventTime eventTime, boolean isLoading) {
    // Do nothing by default.
  }

  public static void onIsPlayingChanged(
      EventListener analyticsListener, EventListener.EventTime eventTime, boolean isPlaying) {
    // Do nothing by default.
  }
}
