package unnamed;

import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;

@Deprecated
public final class TimedQueue<V> {
    private long[] timestamps;
    private V[] values;
    private int head;
    private int size;

    /**
     * Creates an empty queue with a default capacity.
     */
    public TimedQueue() {
        this(10);
    }

    /**
     * Creates an empty queue with the given initial capacity. The queue grows as values are added.
     *
     * @param capacity initial capacity of the queue
     */
    public TimedQueue(int capacity) {
        timestamps = new long[capacity];
        values = newArray(capacity);
    }

    /**
     * Adds a value to the collection at the provided timestamp. If {@code atTimeMs} is not newer
     * than the newest value currently in the collection then the entire collection will be cleared
     * prior to insertion.
     */
    public synchronized void put(long atTimeMs, V value) {
        evictExpired(atTimeMs);
        grow();
        insert(atTimeMs, value);
    }

    public synchronized void clear() {
        head = 0;
        size = 0;
        Arrays.fill(values, null);
    }

    public synchronized V removeBefore(long timeThresholdMs) {
        return removeWithin(timeThresholdMs, false);
    }

    public synchronized V removeAllBefore(long timeThresholdMs) {
        return removeWithin(timeThresholdMs, true);
    }

    public synchronized V poll() {
        return size == 0 ? null : removeHead();
    }

    public synchronized int size() {
        return size;
    }

    /**
     * Removes all values at or before {@code timeThresholdMs}. Unless {@code exclusive} is
     * {@code true}, a following newer value is removed as well while it lies closer to
     * {@code timeThresholdMs} than the previously removed one.
     *
     * @return The last of the values that were removed, or null if none was removed.
     */
    private V removeWithin(long timeThresholdMs, boolean exclusive) {
        V lastValueRemoved = null;
        long lastTimeIntervalMs = Long.MAX_VALUE;
        while (size > 0) {
            long headTimeMs = timestamps[head];
            long timeIntervalMs = timeThresholdMs - headTimeMs;
            if (timeIntervalMs < 0 && (exclusive || -timeIntervalMs >= lastTimeIntervalMs)) {
                break;
            }
            lastValueRemoved = removeHead();
            lastTimeIntervalMs = timeIntervalMs;
        }
        return lastValueRemoved;
    }

    private void insert(long timeMs, V value) {
        int insertionPosition = ((head + size) % values.length);
        timestamps[insertionPosition] = timeMs;
        values[insertionPosition] = value;
        size++;
    }

    private V removeHead() {
        Assertions.checkState(size > 0);
        V value = values[head];
        values[head] = null;
        head = (head + 1) % values.length;
        size--;
        return value;
    }

    private void evictExpired(long atTimeMs) {
        if (size > 0) {
            int tailIndex = (head + size - 1) % values.length;
            if (atTimeMs <= timestamps[tailIndex]) {
                clear();
            }
        }
    }


    private void grow() {
        int capacity = values.length;
        if (size < capacity) {
            return;
        }

        int newCapacity = capacity * 2;
        long[] newTimestamps = new long[newCapacity];
        V[] newValues = newArray(newCapacity);
        int headToEnd = capacity - head;
        System.arraycopy(timestamps, head, newTimestamps, 0, headToEnd);
        System.arraycopy(values, head, newValues, 0, headToEnd);
        if (head > 0) {
            System.arraycopy(timestamps, 0, newTimestamps, headToEnd, head);
            System.arraycopy(values, 0, newValues, headToEnd, head);
        }

        timestamps = newTimestamps;
        values = newValues;
        head = 0;
    }

    @SuppressWarnings("unchecked")
    private static <V> V[] newArray(int length) {
        return (V[]) new Object[length];
    }
}
