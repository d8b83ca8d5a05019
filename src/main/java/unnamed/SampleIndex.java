/*
 * Keeps per-stream sample records for an extractor in a pair of growable arrays filled by
 * addSample, along with a current sample index and a sync counter that each new entry records.
 * Sample times are linear in the index (durationUs * index / timescale), so every sample is taken
 * to last the same time. Callers set a sample's byte size with setSampleCount, then call
 * writeSampleData until it returns true, at which point metadata is sent to the TrackOutput and
 * the index advances. getSeekPoints and seekToTimeUs map times back through the recorded entries,
 * and compact trims the arrays to their filled length.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Arrays;

/**
 * Keeps the sample positions and the key sample indices of a single stream.
 */
@Deprecated
final class SampleIndex {

  private static final int BUFFER_FLAG_KEY_FRAME = 1;

  protected final TrackOutput output;

  private long[] timesUs;
  private int[] flags;

  private int sampleCount;
  private int sampleIndex;
  private int maxSampleSize;
  private int remainingBytes;
  private int syncIndex;

  private final int timescale;
  private final long durationUs;

  private final int codecTagMain;
  private final int codecTagAlt;

  public SampleIndex(int rotationDegrees, int mediaFormat, long durationUs, int trackTimescale,
      TrackOutput output) {
    // Any mediaFormat other than 1 or 2 makes checkArgument throw IllegalArgumentException. For
    // format 1, codecTagAlt is -1.
    Assertions.checkArgument(mediaFormat == 1 || mediaFormat == 2);
    this.durationUs = durationUs;
    this.timescale = trackTimescale;
    this.output = output;

    int videoCodecTagMain;
    if (mediaFormat == 2) {
      videoCodecTagMain = 1667497984;
    } else {
      videoCodecTagMain = 1651965952;
    }
    codecTagMain = makeCodecTag(rotationDegrees, videoCodecTagMain);
    codecTagAlt = mediaFormat == 2
        ? makeCodecTag(rotationDegrees, 1650720768) : -1;

    timesUs = new long[512];
    flags = new int[512];
  }

  // Puts the units digit of the number into the second byte and the tens digit into the
  // lowest byte of the tag, both as ASCII characters.
  private static int makeCodecTag(int rotationDegrees, int videoCodecTag) {
    // For example, rotationDegrees 12 gives tens 1 and ones 2, so the result is videoCodecTag |
    // ('2' << 8) | '1'.
    int tens = rotationDegrees / 10;
    int ones = rotationDegrees % 10;
    return videoCodecTag | (ones + '0') << 8 | (tens + '0');
  }

  private long sampleTimeUs(int sampleIndex) {
    // Multiplies before dividing to keep precision. For example, durationUs 1,000,000 with
    // timescale 25 gives index 50 a time of 2,000,000 us.
    return durationUs * sampleIndex / timescale;
  }

  private SeekPoint getSampleInfo(int index) {
    // The flags entry times the frame duration becomes the seek point's time, and the timesUs
    // entry becomes its byte position.
    return new SeekPoint(flags[index] * getFrameDurationUs(), timesUs[index]);
  }

  public void advanceSampleIndex() {
    sampleIndex++;
  }

  public void addSample(long timeUs) {
    // Capacity grows by half when full, for example 512 to 768 to 1152, and both arrays are kept
    // the same length.
    if (sampleCount == flags.length) {
      timesUs = Arrays.copyOf(timesUs, (timesUs.length * 3) / 2);
      flags = Arrays.copyOf(flags, (flags.length * 3) / 2);
    }

    timesUs[sampleCount] = timeUs;
    // Records the sync count current at add time. Since syncIndex only increases, flags stays
    // sorted, which the binary searches rely on.
    flags[sampleCount] = syncIndex;
    sampleCount++;
  }

  public void compact() {
    timesUs = Arrays.copyOf(timesUs, sampleCount);
    flags = Arrays.copyOf(flags, sampleCount);
  }

  public long getCurrentSampleTimeUs() {
    return sampleTimeUs(sampleIndex);
  }

  public long getFrameDurationUs() {
    return sampleTimeUs(1);
  }

  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    long frameDuration = getFrameDurationUs();
    // Converts the time to a sample index by whole frames. binarySearchFloor then finds the last
    // entry at or below it, or the first entry if none is lower.
    int sampleIndex = (int) (timeUs / frameDuration);
    int searchIndex = Util.binarySearchFloor(flags, sampleIndex, true, true);
    if (flags[searchIndex] == sampleIndex) {
      return new SeekMap.SeekPoints(getSampleInfo(searchIndex));
    } else {
      SeekPoint sampleInfo = getSampleInfo(searchIndex);
      // The bound is the array length, which equals sampleCount only after compact.
      if (searchIndex + 1 < timesUs.length) {
        return new SeekMap.SeekPoints(sampleInfo, getSampleInfo(searchIndex + 1));
      } else {
        return new SeekMap.SeekPoints(sampleInfo);
      }
    }
  }

  public boolean isSampleOfType(int codecTag) {
    return codecTagMain == codecTag || codecTagAlt == codecTag;
  }

  public void incrementSyncCount() {
    syncIndex++;
  }

  public boolean isKeyframe() {
    return Arrays.binarySearch(flags, sampleIndex) >= 0;
  }

  public boolean writeSampleData(ExtractorInput input) throws IOException {
    // Reads at most remainingBytes; allowEndOfInput is false, so an early end of input surfaces as
    // an exception instead of a short count.
    remainingBytes -= output.sampleData(input, remainingBytes, false);
    boolean readAllBytes = remainingBytes == 0;
    if (readAllBytes) {
      // A zero-size sample still advances the index but sends no metadata.
      if (maxSampleSize > 0) {
        output.sampleMetadata(getCurrentSampleTimeUs(), isKeyframe() ? BUFFER_FLAG_KEY_FRAME : 0,
            maxSampleSize, 0, null);
      }
      advanceSampleIndex();
    }
    return readAllBytes;
  }

  public void setSampleCount(int maxSampleSize) {
    this.maxSampleSize = maxSampleSize;
    remainingBytes = maxSampleSize;
  }

  /**
   * With no samples the index resets to 0. Otherwise the floor entry in timesUs chooses the sync
   * value stored beside it.
   */
  public void seekToTimeUs(long time) {
    if (sampleCount == 0) {
      this.sampleIndex = 0;
    } else {
      int sampleIndex = Util.binarySearchFloor(timesUs, time, true, true);
      this.sampleIndex = flags[sampleIndex];
    }
  }

}
