package unnamed;

import android.net.Uri;

import java.io.IOException;

@Deprecated
public interface PlaylistTracker {

  interface Factory {
    PlaylistTracker create(DataSourceFactory dataSourceFactory, LoadErrorPolicy loadErrorHandlingPolicy,
        PlaylistParserFactory factory);
  }

  interface PlaylistRefreshListener {
    void onPlaylistRefreshed();
    boolean onPlaylistError(Uri url, LoadErrorPolicy.ErrorInfo errorInfo, boolean isFallbackAvailable);
  }

  interface PlaylistSnapshotListener {
    void onSnapshot(PlaylistSnapshot snapshot);
  }

  final class PlaylistResetException extends IOException {

    public final Uri playlistUrl;

    public PlaylistResetException(Uri url) {
      this.playlistUrl = url;
    }
  }

  final class PlaylistStuckException extends IOException {

    public final Uri playlistUrl;

    public PlaylistStuckException(Uri url) {
      this.playlistUrl = url;
    }

  }

  void start(Uri url, SourceEventListener.EventDispatcher eventDispatcher, PlaylistSnapshotListener listener);

  void stop();

  void stopRefresh(Uri url);

  boolean isSnapshotValid(Uri url);

  void maybeRefresh(Uri url);

  boolean isBlacklisted(Uri url, long excludeDurationMs);

  PlaylistSnapshot getPlaylistSnapshot(Uri url, boolean isForFallback);

  long getInitialStartTimeUs();

  boolean hasMasterPlaylist();

  MasterPlaylist getMasterPlaylist();

  void addListener(PlaylistRefreshListener listener);

  void removeListener(PlaylistRefreshListener listener);

  void reset();

}
