/*
 * Deprecated callback interface whose four methods each receive a DataSource, a DataSpec and an
 * asynchronous flag; onSessionProgress also takes an int.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

@Deprecated
public interface SessionListener {
    void onSessionStarted(DataSource session, DataSpec track, boolean asynchronous);

    void onSessionEnded(DataSource session, DataSpec track, boolean asynchronous);

    void onSessionProgress(DataSource session, DataSpec track, boolean asynchronous, int dueToLocalType);

    void onSessionInitializing(DataSource session, DataSpec track, boolean asynchronous);
}
