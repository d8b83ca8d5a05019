package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

@Deprecated
public final class CodecInfo {
  public final int profile;
  public final int level;
  public final String codec;

  private CodecInfo(int profile, int level, String codec) {
    this.profile = profile;
    this.level = level;
    this.codec = codec;
  }

  public static CodecInfo parse(ParsableByteArray reader) {
    reader.skipBytes(2);
    // Profile sits in the upper bits of the first byte; its lowest bit is the top bit of the level.
    int firstByte = reader.readUnsignedByte();
    int profile = firstByte >> 1;
    int level = (reader.readUnsignedByte() >> 3 & 31) | ((firstByte & 1) << 5);
    String codec;
    switch (profile) {
      case 4:
      case 5:
      case 7:
        codec = "dvhe";
        break;
      case 8:
        codec = "hev1";
        break;
      case 9:
        codec = "avc3";
        break;
      default:
        return null;
    }
    codec += ".0" + profile;
    codec += level >= 10 ? "." : ".0";
    codec += level;
    return new CodecInfo(profile, level, codec);
  }
}
