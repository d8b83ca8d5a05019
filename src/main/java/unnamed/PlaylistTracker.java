/*
 * Declares how HLS playlists are tracked per Uri. A factory builds a tracker from a data source
 * factory, a load error policy and a parser factory, and start receives the first Uri, an event
 * dispatcher and a listener for media playlist snapshots. Other calls query or refresh a given
 * Uri, expose the master playlist and initial start time, and stop or reset tracking. Refresh
 * listeners registered through addListener get refresh and error callbacks.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;

@Deprecated
public interface PlaylistTracker {

  interface Factory {
    PlaylistTracker create(HlsDataSourceFactory dataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy,
        HlsPlaylistParserFactory factory);
  }

  interface PlaylistRefreshListener {
    void onPlaylistRefreshed();
    boolean onPlaylistError(Uri url, LoadErrorHandlingPolicy.LoadErrorInfo errorInfo, boolean isFallbackAvailable);
  }

  interface PlaylistSnapshotListener {
    void onSnapshot(HlsMediaPlaylist snapshot);
  }

  /**
   * Both nested exceptions are IOExceptions that carry the Uri of the playlist concerned, so they
   * travel along IOException paths.
   */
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

  void start(Uri url, MediaSourceEventListener.EventDispatcher eventDispatcher, PlaylistSnapshotListener listener);

  void stop();

  void stopRefresh(Uri url);

  boolean isSnapshotValid(Uri url);

  void maybeRefresh(Uri url);

  boolean isBlacklisted(Uri url, long excludeDurationMs);

  HlsMediaPlaylist getPlaylistSnapshot(Uri url, boolean isForFallback);

  long getInitialStartTimeUs();

  boolean hasMasterPlaylist();

  HlsMasterPlaylist getMasterPlaylist();

  void addListener(PlaylistRefreshListener listener);

  void removeListener(PlaylistRefreshListener listener);

  void reset();

}
