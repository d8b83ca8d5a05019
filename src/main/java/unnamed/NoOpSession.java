package unnamed;

@Deprecated
public final class NoOpSession implements Output {
    @Override
    public void onEvent(TrackFormat event) {
    }

    @Override
    public Track createTrack(int type, int description) {
      return new DefaultTrack();
    }

    @Override
    public void reset() {
    }
}
