/*
 * Helpers for building greenDAO queries: splitting long lists into chunks, turning comma-separated
 * text into ids and ids into comma-bounded text, wrapping LIKE patterns, building a raw IN
 * condition, and testing whether a query has any rows. joinIds and wrapLike are built to work
 * together when ids are stored in one text column.
 */
package cn.nordalix.bizcore.db.manager;

import android.database.Cursor;
import android.text.TextUtils;

import cn.nordalix.common.util.CollectionUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class DaoUtils {

    /**
     * 将一个list按照每900个元素分成n个part
     */
    public static <E> List<List<E>> partition(List<E> data) {
        List<List<E>> result = new ArrayList<>();
        int i;
        // The loop takes full 900-element chunks while more than 900 remain; for 1900 items it
        // yields [0,900) and [900,1800), and the tail step adds [1800,1900).
        for (i = 0; data.size() - i > 900; i += 900) {
            List<E> part = new ArrayList<>();
            // Copying into a new list makes each part independent of the source list rather than a
            // view of it.
            part.addAll(data.subList(i, i + 900));
            result.add(part);
        }
        // With exactly 900 items the loop is skipped and this adds one part; an empty list gives
        // an empty result.
        if (i < data.size()) {
            List<E> part = new ArrayList<>();
            part.addAll(data.subList(i, data.size()));
            result.add(part);
        }

        return result;
    }

    /**
     * 将字符串转换成LONG的LIST, 用逗号分割
     */
    public static List<Long> parseLongList(String string) {
        List<Long> list = new ArrayList<>();

        try {
            // A null argument throws here, is caught, and produces an empty list.
            String[] texts = string.split(",");
            for (String text : texts) {
                if (!TextUtils.isEmpty(text)) {
                    // 判断字符串是否是连续的数字
                    if (TextUtils.isDigitsOnly(text)) {
                        // A digit run too long for a long throws NumberFormatException, which ends
                        // parsing while keeping the ids already added.
                        list.add(Long.valueOf(text));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public static String wrapLike(String text, String wildCharacter) {
        // With "," as the wild character, wrapLike("5", ",") gives "%,5,%", which matches joinIds
        // output ",3,5,9," but not ",15,".
        return "%" + wildCharacter + text + wildCharacter + "%";
    }

    public static String joinIds(List<Long> ids) {
        // A null or empty list gives an empty string instead of a lone comma.
        if (CollectionUtils.isEmpty(ids)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Long id : ids) {
            // Each id gets a leading comma and one trailing comma closes the string, so [3, 5]
            // becomes ",3,5,", with every id bounded on both sides.
            sb.append(",").append(id);
        }
        sb.append(",");
        return sb.toString();
    }

    /**
     * 查询字段值按传入的candidates匹配
     */
    public static WhereCondition.StringCondition buildInClause(QueryBuilder queryBuilder, Property property,
                                                   Collection<?> candidates) {
        String tablePrefix;
        try {
            // The QueryBuilder's private tablePrefix is read by reflection so the column is
            // qualified with the same alias the builder uses; if that fails the column is left
            // unqualified.
            Field field = queryBuilder.getClass().getDeclaredField("tablePrefix");
            field.setAccessible(true);
            tablePrefix = (String) field.get(queryBuilder);
        } catch (Exception e) {
            e.printStackTrace();
            tablePrefix = "";
        }

        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(tablePrefix)) {
            builder.append(tablePrefix).append(".");
        }
        builder.append("\"").append(property.columnName).append("\"")
                .append(" IN (");
        // Only String-typed properties are quoted; every other value is appended through its
        // toString form.
        boolean isString = property.type.equals(String.class);
        // An empty collection produces an empty "IN ()" list.
        Object[] array = candidates.toArray();
        for (int i = 0; i < array.length; i++) {
            if (isString) {
                // 转义值中的双引号
                builder.append("\"").append(String.valueOf(array[i]).replace("\"", "\"\"")).append("\"");
            } else {
                builder.append(array[i]);
            }

            if (i < array.length - 1) {
                builder.append(",");
            }
        }
        String sql = builder.append(") ").toString();
        return new WhereCondition.StringCondition(sql);
    }

    public static boolean hasRows(QueryBuilder queryBuilder) {
        Cursor cursor = null;

        try {
            cursor = queryBuilder.buildCursor().query();
            // moveToFirst is true only when at least one row exists; any exception is logged and
            // the method falls through to false, and the finally block closes the cursor on both
            // paths.
            return cursor.moveToFirst();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }
}
