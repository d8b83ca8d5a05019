/*
 * A subtitle with a single event at time 0, whose cue list applies from then on.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

@Deprecated
final class FixedSubtitle implements Subtitle {
  private final List<Cue> cues;

  public FixedSubtitle(List<Cue> cues) {
    this.cues = cues;
  }

  @Override
  public long getEventTime(int index) {
    // Only index 0 exists; any other index fails the argument check.
    Assertions.checkArgument(index == 0);
    return 0;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return timeUs >= 0 ? cues : Collections.emptyList();
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // Before time 0 the next event is index 0; from 0 onward there is none, which -1 signals.
    return timeUs < 0 ? 0 : -1;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

}
