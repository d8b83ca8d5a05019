package unnamed;

@Deprecated
public interface SessionListener {
    void onSessionStarted(Session session, Track track, boolean asynchronous);

    void onSessionEnded(Session session, Track track, boolean asynchronous);

    void onSessionProgress(Session session, Track track, boolean asynchronous, int dueToLocalType);

    void onSessionInitializing(Session session, Track track, boolean asynchronous);
}
