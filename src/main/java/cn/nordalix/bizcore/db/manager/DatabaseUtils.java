package cn.nordalix.bizcore.db.manager;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.greendao.database.Database;

/**
 * Table-level steps of the schema upgrades: move an old table to its new name, carry columns and
 * rows over, drop tables and add indexes. Each step is skipped when the table it reads is absent,
 * so a path can run on a database from any older version.
 */
public class DatabaseUtils {

    private static final DatabaseUtils INSTANCE = new DatabaseUtils();
    /** Table names read from sqlite_master; refilled after init(). */
    private static final Set<String> tableNames = new HashSet<>();

    public static DatabaseUtils getInstance() {
        return INSTANCE;
    }

    /** Forgets the table names read so far, so the next tableExists reads them again. */
    public static synchronized void init() {
        tableNames.clear();
    }

    public static synchronized boolean tableExists(Database db, String table) {
        if (tableNames.isEmpty()) {
            Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[]{"table"});
            try {
                while (cursor.moveToNext()) {
                    tableNames.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
        }
        return tableNames.contains(table);
    }

    private static boolean exists(Database db, String table) {
        init();
        return tableExists(db, table);
    }

    private static String columnType(Database db, String table, String column) {
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                if (column.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("name")))) {
                    return cursor.getString(cursor.getColumnIndex("type"));
                }
            }
        } finally {
            cursor.close();
        }
        return null;
    }

    /** Moves oldName, with its rows, to the name newName unless a table of that name exists. */
    public void renameTable(Database db, String newName, String oldName) {
        if (exists(db, oldName) && !exists(db, newName)) {
            db.execSQL("ALTER TABLE \"" + oldName + "\" RENAME TO \"" + newName + "\"");
        }
    }

    /** Gives destTable the column destColumn if it lacks it, filled from srcTable's row of the same rowid. */
    public void copyTableColumn(Database db, String destTable, String srcTable, String destColumn, String srcColumn) {
        if (!exists(db, destTable) || !exists(db, srcTable)) {
            return;
        }
        String srcType = columnType(db, srcTable, srcColumn);
        if (srcType == null) {
            return;
        }
        if (columnType(db, destTable, destColumn) == null) {
            db.execSQL("ALTER TABLE \"" + destTable + "\" ADD COLUMN \"" + destColumn + "\" " + srcType);
        }
        db.execSQL("UPDATE \"" + destTable + "\" SET \"" + destColumn + "\" = (SELECT S.\"" + srcColumn + "\" FROM \""
                + srcTable + "\" S WHERE S.rowid = \"" + destTable + "\".rowid)");
    }

    /** Runs sql, which copies srcTable's rows into destTable, when both tables exist. */
    public void copyTableWithSql(Database db, String destTable, String srcTable, String sql) {
        if (exists(db, destTable) && exists(db, srcTable)) {
            db.execSQL(sql);
        }
    }

    public void dropTable(Database db, String table) {
        db.execSQL("DROP TABLE IF EXISTS \"" + table + "\"");
        init();
    }

    /**
     * Indexes column of table. With ifNotExists false an index of the same name that is already
     * there is dropped and made again.
     */
    public void addColumnIndex(Database db, String table, String column, boolean ifNotExists) {
        if (!exists(db, table) || columnType(db, table, column) == null) {
            return;
        }
        String index = "IDX_" + table + "_" + column;
        if (!ifNotExists) {
            db.execSQL("DROP INDEX IF EXISTS \"" + index + "\"");
        }
        db.execSQL("CREATE INDEX IF NOT EXISTS \"" + index + "\" ON \"" + table + "\" (\"" + column + "\")");
    }
}
