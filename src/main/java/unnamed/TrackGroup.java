/*
 * Holds an ordered array of Format values, writes it into a Bundle under one key and rebuilds it
 * through CREATOR; equality and hash follow the array's contents.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;

import java.util.ArrayList;
import java.util.Arrays;

/** A group of tracks that carry the same content in different formats. */
public final class TrackGroup implements Bundleable {

    /**
     * intToKey(0) gives "0" in base 36, the key both toBundle and CREATOR use.
     */
    private static final String formatsKey = Util.intToKey(0);

    public static final Bundleable.Creator<TrackGroup> CREATOR = bundle -> {
        ArrayList<Format> formats = bundle.getParcelableArrayList(formatsKey);
        // A Bundle without that list yields a group with no formats rather than null.
        return new TrackGroup(formats == null ? new Format[0] : formats.toArray(new Format[0]));
    };

    private final Format[] formats;

    public TrackGroup(Format... formats) {
        this.formats = formats;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(formatsKey, new ArrayList<>(Arrays.asList(formats)));
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only when both hold equal formats in the same order.
        return obj instanceof TrackGroup && Arrays.equals(formats, ((TrackGroup) obj).formats);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(formats);
    }
}
