package unnamed;

public interface TypedRegistry<T extends TypedRegistry<T>> {
        <U> T addListener(Class<U> i, Consumer<? super U> j);
    }
