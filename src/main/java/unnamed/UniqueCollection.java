package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * A collection whose elements can also be obtained as a set.
 *
 * @param <E> element type
 */
public interface UniqueCollection<E> extends Collection<E> {
    public Set<E> asSet();
}
