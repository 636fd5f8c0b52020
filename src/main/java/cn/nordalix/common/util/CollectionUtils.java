package cn.nordalix.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Splits list into consecutive batches of at most size items, in order: 120 items by 50 give
     * 50, 50 and 20. An empty list gives no batch.
     */
    public static <T> List<List<T>> partition(int size, List<T> list) {
        List<List<T>> parts = new ArrayList<>();
        if (list == null) {
            return parts;
        }
        for (int start = 0; start < list.size(); start += size) {
            parts.add(new ArrayList<>(list.subList(start, Math.min(start + size, list.size()))));
        }
        return parts;
    }
}
