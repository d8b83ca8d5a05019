package unnamed;

public class ResourceCache {
    ObjectPool<PoolEntry> entryPool;
    ObjectPool<IndexedEntry> indexedEntryPool;
    IndexedEntry[] indexedEntries;

    public ResourceCache() {
        entryPool = new BoundedObjectPool<>(256);
        indexedEntryPool = new BoundedObjectPool<>(256);
        indexedEntries = new IndexedEntry[32];
    }

}
