/*
 * Maps playback times to byte offsets for media split into chunks, implementing SeekMap over four
 * parallel arrays indexed by chunk. findChunk finds the chunk that holds a time, getSeekPoints
 * turns that chunk into one or two seek points, and the constructor works out the total duration
 * once.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

@Deprecated
public final class ChunkIndex implements SeekMap {

  /**
   * Taken from sizes; the other arrays are read as if they have the same length.
   */
  public final int length;

  public final int[] sizes;

  public final long[] offsets;

  public final long[] durationsUs;

  public final long[] timesUs;

  private final long totalDurationUs;

  public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
    this.sizes = sizes;
    this.offsets = offsets;
    this.durationsUs = durationsUs;
    this.timesUs = timesUs;
    length = sizes.length;
    if (length > 0) {
      // End of the last chunk: times {0, 2000000} with durations {2000000, 1500000} give 3500000.
      totalDurationUs = durationsUs[length - 1] + timesUs[length - 1];
    } else  {
      totalDurationUs = 0;
    }
  }

  public int findChunk(long timeUs) {
    // Index of the last start time at or below timeUs, counting an exact match, and clamped to 0
    // for times before the first chunk.
    return Util.binarySearchFloor(timesUs, timeUs, true, true);
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    int chunkIndex = findChunk(timeUs);
    SeekPoint seekPoint = new SeekPoint(timesUs[chunkIndex], offsets[chunkIndex]);
    // When the time falls inside a chunk that is not the last, the next chunk's start is offered
    // as a second point.
    if (seekPoint.timeUs < timeUs && chunkIndex != length - 1) {
      SeekPoint nextSeekPoint = new SeekPoint(timesUs[chunkIndex + 1], offsets[chunkIndex + 1]);
      return new SeekMap.SeekPoints(seekPoint, nextSeekPoint);
    } else {
      return new SeekMap.SeekPoints(seekPoint);
    }
  }

  @Override
  public long getDurationUs() {
    return totalDurationUs;
  }

  @Override
  public String toString() {
    return "ChunkIndex(" + "length=" + length + ", " + "sizes=" + Arrays.toString(sizes) + ", "
        + "offsets=" + Arrays.toString(offsets) + ", " + "timeUs=" + Arrays.toString(timesUs) + ", "
        + "durationsUs=" + Arrays.toString(durationsUs) + ")";
  }

}
