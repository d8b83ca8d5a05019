/*
 * An extractor output that ignores seek maps and end-of-tracks signals, and hands out a fresh
 * DummyTrackOutput for each track request, so extracted data goes nowhere.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.DummyTrackOutput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;

@Deprecated
public final class NoOpSession implements ExtractorOutput {
    @Override
    public void seekMap(SeekMap event) {
    }

    @Override
    public TrackOutput track(int type, int description) {
      // A new instance on every call; type and description are ignored.
      return new DummyTrackOutput();
    }

    @Override
    public void endTracks() {
    }
}
