package unnamed;

import com.google.common.collect.SortedMapDifference;

import java.util.Map;

/**
 * Static pass-throughs to a Guava SortedMapDifference that return four of its views as raw Maps:
 * keys whose values differ, entries in common, and entries present only in the left or only in the
 * right map.
 */
public final class MapDifferenceUtils {
    public static Map getEntriesDiffering(SortedMapDifference difference) {
        return difference.entriesDiffering();
    }

    public static Map getEntriesInCommon(SortedMapDifference difference) {
        return difference.entriesInCommon();
    }

    public static Map getEntriesOnlyOnLeft(SortedMapDifference difference) {
        return difference.entriesOnlyOnLeft();
    }

    public static Map getEntriesOnlyOnRight(SortedMapDifference difference) {
        return difference.entriesOnlyOnRight();
    }
}
