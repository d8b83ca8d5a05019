/*
 * Holds a fixed, ordered list of TrackGroup objects that can be compared, hashed and converted to
 * and from a Bundle. The constructor copies the groups into an immutable list and checks for
 * duplicates, logging an error instead of throwing. toBundle stores the list under one key, and
 * fromBundle reads it back, giving an empty array when the key is missing.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.Log;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

/**
 * An immutable array of {@link TrackGroup}s.
 */
@Deprecated
public final class TrackGroupArray implements Bundleable {

  /** The empty array. */
  public static final TrackGroupArray EMPTY = new TrackGroupArray();

  /** The length of the array. */
  public final int length;

  /**
   * An immutable copy of the constructor arguments, so later changes to the caller's array do not
   * affect it.
   */
  private final ImmutableList<TrackGroup> trackGroups;

  /**
   * A lazily computed hash in which 0 means not yet computed, so a list whose real hash is 0 is
   * recomputed on each call.
   */
  private int hashCodeCache;

  public TrackGroupArray(TrackGroup... trackGroups) {
    this.trackGroups = ImmutableList.copyOf(trackGroups);
    this.length = trackGroups.length;
    verifyCorrectness();
  }

  /** Returns the {@link TrackGroup} at a given index. */
  public TrackGroup getTrackGroup(int index) {
    return trackGroups.get(index);
  }

  /** Returns the index of a {@link TrackGroup} in the array. */
  public int indexOfTrackGroup(TrackGroup group) {
    int index = trackGroups.indexOf(group);
    return index >= 0 ? index : -1;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    TrackGroupArray other = (TrackGroupArray) obj;
    // Equality follows the groups in order, so the same groups in a different order are not equal.
    return length == other.length && trackGroups.equals(other.trackGroups);
  }

  @Override
  public int hashCode() {
    if (hashCodeCache == 0) {
      hashCodeCache = trackGroups.hashCode();
    }
    return hashCodeCache;
  }

  /**
   * Compares every pair once, which is quadratic in the count. A duplicate is logged with an
   * exception for its stack trace, but construction still succeeds.
   */
  private void verifyCorrectness() {
    // Ensure no duplicates.
    for (int i = 0; i < trackGroups.size(); i++) {
      for (int j = i + 1; j < trackGroups.size(); j++) {
        if (trackGroups.get(i).equals(trackGroups.get(j))) {
          Log.e(
              "TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
        }
      }
    }
  }

  // Bundleable implementation.

  private static final String trackGroupsKey = Util.intToKey(0);

  public static final Bundleable.Creator<TrackGroupArray> CREATOR = TrackGroupArray::fromBundle;

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList(trackGroupsKey, BundleableUtils.toBundleArrayList(trackGroups));
    return bundle;
  }

  private static TrackGroupArray fromBundle(Bundle bundle) {
    ArrayList<Bundle> trackGroupBundles = bundle.getParcelableArrayList(trackGroupsKey);
    if (trackGroupBundles == null) {
      return new TrackGroupArray();
    } else {
      // Each stored bundle is turned back into a TrackGroup through TrackGroup.CREATOR, keeping
      // the stored order.
      return new TrackGroupArray(
          (TrackGroup[]) BundleableUtils.fromBundleList(TrackGroup.CREATOR, trackGroupBundles).toArray(new TrackGroup[0]));
    }
  }
}
