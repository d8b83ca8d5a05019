/*
 * Builds Guava ListMultimaps whose keys sit in a TreeMap and whose values for each key go into
 * ArrayLists. A KeyBuilder supplies the key map through createMap. withExpectedValuesPerKey wraps
 * it in a TypedMultimapBuilder whose buildTable joins a fresh map from createMap with an
 * ArrayListSupplier sized by the expected count. Each buildTable call returns a new, empty
 * multimap.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Multimaps;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class KeyedMultimapBuilder<K0, V0> {
    private KeyedMultimapBuilder() {
    }

    /**
     * Orders keys by their natural compareTo.
     */
    public static KeyBuilder<Comparable> naturalKeyBuilder() {
        return keyBuilderOf(Ordering.natural());
    }

    /**
     * The comparator is captured, and every createMap call builds a new TreeMap with it, so maps
     * from the same builder share no entries.
     */
    public static <K0> KeyBuilder<K0> keyBuilderOf(final Comparator<K0> comparator) {
        Preconditions.checkNotNull(comparator);
        return new KeyBuilder<K0>() {
            @Override
            <K extends K0, V> Map<K, Collection<V>> createMap() {
                return new TreeMap(comparator);
            }
        };
    }

    public abstract static class KeyBuilder<K0> {
        KeyBuilder() {
        }

        abstract <K extends K0, V> Map<K, Collection<V>> createMap();

        public TypedMultimapBuilder<K0, Object> arrayListValues() {
            // Two is each key's starting list capacity, not a limit; the lists grow as values are
            // added.
            return this.withExpectedValuesPerKey(2);
        }

        public TypedMultimapBuilder<K0, Object> withExpectedValuesPerKey(final int expectedValuesPerKey) {
            // Negative counts are rejected here, before any multimap is built.
            IntChecks.checkNonnegative(expectedValuesPerKey, "expectedValuesPerKey");
            return new TypedMultimapBuilder<K0, Object>() {
                @Override
                public <K extends K0, V> ListMultimap<K, V> buildTable() {
                    return Multimaps.newListMultimap(KeyBuilder.this.createMap(), new ArrayListSupplier<>(expectedValuesPerKey));
                }
            };
        }
    }

    /**
     * Serializable so a multimap built with it can be serialized together with its value supplier.
     */
    private static final class ArrayListSupplier<V> implements Supplier<List<V>>, Serializable {
        private final int expectedValuesPerKey;

        ArrayListSupplier(int expectedValues) {
            // Checked again on construction, so the supplier never holds a negative capacity,
            // which the ArrayList constructor would reject.
            this.expectedValuesPerKey = IntChecks.checkNonnegative(expectedValues, "expectedValuesPerKey");
        }

        @Override
        public List<V> get() {
            return new ArrayList<V>(this.expectedValuesPerKey);
        }
    }

    public abstract static class TypedMultimapBuilder<K0, V0> extends KeyedMultimapBuilder<K0, V0> {
        TypedMultimapBuilder() {
        }

        public abstract <K extends K0, V extends V0> ListMultimap<K, V> buildTable();
    }
}
