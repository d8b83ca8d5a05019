/*
 * Holds two object pools that each keep up to 256 released entries for reuse, plus a 32-slot array
 * of indexed entries, all created in the constructor.
 */
package unnamed;

import androidx.core.util.Pools;

public class ResourceCache {
    Pools.Pool<PoolEntry> entryPool;
    Pools.Pool<IndexedEntry> indexedEntryPool;
    IndexedEntry[] indexedEntries;

    public ResourceCache() {
        entryPool = new Pools.SimplePool<>(256);
        indexedEntryPool = new Pools.SimplePool<>(256);
        indexedEntries = new IndexedEntry[32];
    }

}
