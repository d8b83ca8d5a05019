package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * Keeps the sample positions and the key sample indices of a single stream.
 */
@Deprecated
final class SampleIndex {

  private static final int BUFFER_FLAG_KEY_FRAME = 1;

  protected final Track output;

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
      Track output) {
    Checks.checkArgument(mediaFormat == 1 || mediaFormat == 2);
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
    int tens = rotationDegrees / 10;
    int ones = rotationDegrees % 10;
    return videoCodecTag | (ones + '0') << 8 | (tens + '0');
  }

  private long sampleTimeUs(int sampleIndex) {
    return durationUs * sampleIndex / timescale;
  }

  private SeekTarget getSampleInfo(int index) {
    return new SeekTarget(flags[index] * getFrameDurationUs(), timesUs[index]);
  }

  public void advanceSampleIndex() {
    sampleIndex++;
  }

  public void addSample(long timeUs) {
    if (sampleCount == flags.length) {
      timesUs = Arrays.copyOf(timesUs, (timesUs.length * 3) / 2);
      flags = Arrays.copyOf(flags, (flags.length * 3) / 2);
    }

    timesUs[sampleCount] = timeUs;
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

  public TrackFormat.SeekResult getSeekPoints(long timeUs) {
    long frameDuration = getFrameDurationUs();
    int sampleIndex = (int) (timeUs / frameDuration);
    int searchIndex = SearchUtil.floorSearch(flags, sampleIndex, true, true);
    if (flags[searchIndex] == sampleIndex) {
      return new TrackFormat.SeekResult(getSampleInfo(searchIndex));
    } else {
      SeekTarget sampleInfo = getSampleInfo(searchIndex);
      if (searchIndex + 1 < timesUs.length) {
        return new TrackFormat.SeekResult(sampleInfo, getSampleInfo(searchIndex + 1));
      } else {
        return new TrackFormat.SeekResult(sampleInfo);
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

  public boolean writeSampleData(MediaInput input) throws IOException {
    remainingBytes -= output.readData(input, remainingBytes, false);
    boolean readAllBytes = remainingBytes == 0;
    if (readAllBytes) {
      if (maxSampleSize > 0) {
        output.commitSample(getCurrentSampleTimeUs(), isKeyframe() ? BUFFER_FLAG_KEY_FRAME : 0,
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

  public void seekToTimeUs(long time) {
    if (sampleCount == 0) {
      this.sampleIndex = 0;
    } else {
      int sampleIndex = SearchUtil.floorSearchLong(timesUs, time, true, true);
      this.sampleIndex = flags[sampleIndex];
    }
  }

}
