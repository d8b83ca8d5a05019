/*
 * An immutable major.minor.patch version with an optional label, built through Builder and written
 * to or read from an Android Bundle via ExoPlayer's Bundleable. fromBundle goes through Builder,
 * so restored data passes the same checks as new objects, and missing ints default to 0. equals
 * and hashCode use the same four fields.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.Assertions;

@Deprecated
public final class Version implements Bundleable {
  /**
   * All zeros with no label; it passes build's minor <= patch check because 0 <= 0.
   */
  public static final Version DEFAULT = new Version.Builder(0).build();

  private static final String KEY_MAJOR = Util.intToKey(0);
  private static final String KEY_MINOR = Util.intToKey(1);
  private static final String KEY_PATCH = Util.intToKey(2);
  private static final String KEY_LABEL = Util.intToKey(3);

  public static final Creator<Version> CREATOR = bundle -> Version.fromBundle(bundle);

  public static final class Builder {
    private final int major;
    private int minor;
    private int patch;
    private String label;

    public Builder(int major) {
      this.major = major;
    }

    /**
     * Throws IllegalArgumentException when minor exceeds patch, e.g. minor 2 with patch 1.
     */
    public Version build() {
      // 验证版本号
      Assertions.checkArgument(minor <= patch);
      return new Version(this);
    }

    public Version.Builder setPatch(int patch) {
      this.patch = patch;
      return this;
    }

    public Version.Builder setMinor(int minor) {
      this.minor = minor;
      return this;
    }

    public Version.Builder setLabel(String label) {
      // A label is accepted only when major is non-zero; the constructor fixes major, so the order
      // of setter calls doesn't matter.
      Assertions.checkArgument(major != 0 || label == null);
      this.label = label;
      return this;
    }
  }

  public final int major;
  public final int minor;
  public final int patch;
  public final String label;

  private Version(Version.Builder builder) {
    major = builder.major;
    minor = builder.minor;
    patch = builder.patch;
    label = builder.label;
  }

  private static Version fromBundle(Bundle bundle) {
    int major = bundle.getInt(KEY_MAJOR, 0);
    int minor = bundle.getInt(KEY_MINOR, 0);
    int patch = bundle.getInt(KEY_PATCH, 0);
    String label = bundle.getString(KEY_LABEL);
    // A bundle with major 0 and a label, or with minor above patch, makes this throw.
    return new Version.Builder(major).setMinor(minor).setPatch(patch).setLabel(label).build();
  }

  
  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt(KEY_MAJOR, major);
    bundle.putInt(KEY_MINOR, minor);
    bundle.putInt(KEY_PATCH, patch);
    bundle.putString(KEY_LABEL, label);
    return bundle;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Version)) {
      return false;
    }
    Version other = (Version) obj;
    return major == other.major
        && minor == other.minor
        && patch == other.patch
        && Util.areEqual(label, other.label);
  }

  @Override
  public int hashCode() {
    // A 17/31 hash where a null label adds 0, so DEFAULT hashes to 17 * 31^4 = 15699857.
    int result = 17;
    result = 31 * result + major;
    result = 31 * result + minor;
    result = 31 * result + patch;
    result = 31 * result + (label == null ? 0 : label.hashCode());
    return result;
  }

}
