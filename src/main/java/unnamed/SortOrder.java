package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The order FontOrderComparator sorts names in: the order in which they were added here. */
final class SortOrder {
    static final List<String> ORDER = new ArrayList<>();
}
