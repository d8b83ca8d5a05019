package unnamed;

public interface ValueMapper<T, V> {
    V apply(T thisRef, rp0<?> property);
}
