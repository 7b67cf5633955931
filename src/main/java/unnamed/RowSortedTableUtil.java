/*
 * Static pass-throughs that return a Guava RowSortedTable's row key set and row map as raw types.
 */
package unnamed;

import com.google.common.collect.RowSortedTable;

import java.util.Map;
import java.util.Set;

public final class RowSortedTableUtil {

    public static Set rowKeySet(RowSortedTable table) {
        return table.rowKeySet();
    }
    public static Map rowMap(RowSortedTable table) {
        return table.rowMap();
    }

}
