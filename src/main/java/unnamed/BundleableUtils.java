/*
 * Converts lists both ways between Bundleable objects and their Bundles, keeping the order.
 * fromBundleList passes each bundle to the given creator, and toBundleArrayList calls toBundle on
 * each item. A null list throws NullPointerException.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

import java.util.ArrayList;
import java.util.List;

/** Converts lists of Bundleable objects to and from lists of Bundles. */
final class BundleableUtils {

    static <T extends Bundleable> List<T> fromBundleList(Bundleable.Creator<T> creator, List<Bundle> bundles) {
        // Sized to the input up front, since the output has exactly one entry per input.
        List<T> list = new ArrayList<>(bundles.size());
        for (Bundle bundle : bundles) {
            list.add(creator.fromBundle(bundle));
        }
        return list;
    }

    static ArrayList<Bundle> toBundleArrayList(List<? extends Bundleable> items) {
        ArrayList<Bundle> bundles = new ArrayList<>(items.size());
        for (Bundleable item : items) {
            bundles.add(item.toBundle());
        }
        return bundles;
    }
}
