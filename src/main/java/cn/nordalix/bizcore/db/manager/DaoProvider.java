/*
 * Finds per-user database files in the app's databases directory and opens any of them by name,
 * apart from DatabaseManager's current connection. Names are filtered with DatabaseManager's
 * file-name rule, so DatabaseManager.initialize must have run first or getInstance throws.
 * getMaster keeps one DaoMaster per file name in a static map that this class never clears, so
 * each file is opened once and later sessions reuse that master.
 */
package cn.nordalix.bizcore.db.manager;

import android.content.Context;

import cn.nordalix.bizcore.db.dataobject.DaoMaster;
import cn.nordalix.bizcore.db.dataobject.DaoSession;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DaoProvider {

  private static HashMap<String, DaoMaster> masterCache = new HashMap<>();

  public static File getDatabaseDirectory(Context context) {
    File filesDir = context.getApplicationContext().getFilesDir();
    // The parent of the files directory is the app data directory, and its databases subdirectory
    // sits beside it.
    File systemDir = filesDir.getParentFile();

    return new File(systemDir, "databases");
  }

  private static List<String> listDatabaseNames(Context context) {
    File databaseDirectory = getDatabaseDirectory(context);

    if (databaseDirectory != null && databaseDirectory.isDirectory()) {
      ArrayList<String> list = new ArrayList<>(Arrays.asList(databaseDirectory.list()));
      for (Iterator<String> iterator = list.iterator(); iterator.hasNext(); ) {
        String filename = iterator.next();
        // Keeps only names matching the zj_*.db pattern, dropping journals and unrelated files.
        if (!DatabaseManager.getInstance().isDatabaseFileName(filename)) {
          iterator.remove();
        }
      }
      return list;
    }
    return Collections.emptyList();
  }

  public static List<String> listOtherDatabaseNames(Context context, Long excludedUserId) {
    String currentDatabaseName = DatabaseManager.getInstance().getDatabaseFileName(excludedUserId);
    List<String> list = new ArrayList<>(listDatabaseNames(context));
    // For user 7 this removes "zj_7.db" if it is present and otherwise leaves the list unchanged.
    list.remove(currentDatabaseName);
    return list;
  }

  public static DaoMaster getMaster(Context context, String dbName) {
    DaoMaster master = masterCache.get(dbName);

    if (master == null) {
      DatabaseOpenHelper helper = new DatabaseOpenHelper(context, dbName, null);
      master = new DaoMaster(helper.getReadableDatabase());
      masterCache.put(dbName, master);
    }

    return master;
  }

  public static DaoSession getSession(Context context, String dbName) {
    // Each call returns a fresh session over the cached master, so sessions share the connection
    // but not entity caches.
    return getMaster(context, dbName).newSession();
  }
}
