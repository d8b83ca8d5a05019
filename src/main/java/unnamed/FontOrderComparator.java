/*
 * Orders strings by their position in SortOrder.ORDER, through one shared INSTANCE.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class FontOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        List list = SortOrder.ORDER;
        // A string missing from the list has index -1, so it sorts before every listed one.
        // Example: with the list ["a","b"], compare("b","a") returns 1 - 0 = 1.
        return list.indexOf(str) - list.indexOf(str2);
    }
    public static final FontOrderComparator INSTANCE;

    private FontOrderComparator() {
    }

    static {
        FontOrderComparator instance = new FontOrderComparator();
        INSTANCE = instance;
    }
}
