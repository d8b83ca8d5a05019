/*
 * A sample stream that is always ready, never raises an error and ends at once: each read reports
 * end of stream, and skipping moves past nothing.
 */
package unnamed;

import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;

@Deprecated
public final class NoOpSampleStream implements SampleStream {

    @Override
    public boolean isReady() {
      return true;
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
      // 4 marks the end of the stream; -4 reports that a buffer was read.
      buffer.addFlag(4);
      return -4;
    }

    @Override
    public int skipData(long positionUs) {
      // Reports that zero samples were skipped, whatever the position.
      return 0;
    }
}
