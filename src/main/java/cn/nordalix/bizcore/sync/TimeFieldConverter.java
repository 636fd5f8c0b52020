package cn.nordalix.bizcore.sync;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The server sends times in seconds; the app keeps milliseconds. This turns, in pulled rows, every
 * field whose name ends in "_at", and the other fields named, from seconds into milliseconds. Null
 * times stay null.
 */
public class TimeFieldConverter {

    private TimeFieldConverter() {
    }

    public static <T> void convertTimestamps(Class<T> cls, List<T> rows, String... otherFields) {
        if (rows == null || rows.isEmpty()) {
            return;
        }
        List<String> others = Arrays.asList(otherFields);
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> type = field.getType();
                boolean isTime = field.getName().endsWith("_at") || others.contains(field.getName());
                if (isTime && (type == long.class || type == Long.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        try {
            for (T row : rows) {
                for (Field field : fields) {
                    Object value = field.get(row);
                    if (value != null) {
                        field.set(row, (Long) value * 1000L);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
