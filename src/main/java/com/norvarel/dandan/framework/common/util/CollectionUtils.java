/*
 * List helpers that accept null. A null collection counts as empty, and subList copies a clamped
 * range into a new list rather than returning a view.
 */
package com.norvarel.dandan.framework.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> List<T> orEmpty(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }

    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<>();
    }

    /**
     * The items from from (inclusive) to to (exclusive), both clamped to the list.
     */
    public static <T> ArrayList<T> subList(List<T> list, int from, int to) {
        ArrayList<T> result = new ArrayList<>();
        // Both bounds are clamped: from 2 and to 10 on a 5-item list copies items 2 to 4. A null
        // list, or from at or past to, gives an empty list.
        for (int i = Math.max(from, 0); list != null && i < Math.min(to, list.size()); i++) {
            result.add(list.get(i));
        }
        return result;
    }
}
