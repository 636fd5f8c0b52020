/*
 * Holds one process-wide connection to the current user's database file, with the greenDAO master,
 * session and async session built on it and all kept in static fields. initialize must be called
 * once before getInstance; it runs DbFileRenamer on the application context before creating the
 * singleton. switchUserWithSession closes any open database, opens the file named zj_<userId>.db,
 * and rebuilds the master, session and async session in that order. The getters create any missing
 * piece for currentId when first asked.
 */
package cn.nordalix.bizcore.db.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.nordalix.bizcore.db.dataobject.DaoMaster;
import cn.nordalix.bizcore.db.dataobject.DaoSession;
import cn.nordalix.bizcore.db.migration.DbFileRenamer;

import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DatabaseManager {

  private static DatabaseManager instance;
  /**
   * Starts at 1, so getters called before any switchUser open zj_1.db.
   */
  private static long currentId = 1;
  private static SQLiteDatabase database;
  private static DaoMaster daoMaster;
  private static DaoSession daoSession;
  private static AsyncSession asyncSession;
  private Context context;

  public static void initialize(Context context) {
    if (instance == null) {
      // The application context is kept so the singleton does not hold a shorter-lived context.
      Context applicationContext = context.getApplicationContext();
      DbFileRenamer.renameDbFiles(applicationContext);

      instance = new DatabaseManager(applicationContext);
    }
  }

  private DatabaseManager(Context context) {
    this.context = context;
  }

  public static DatabaseManager getInstance() {
    if (instance == null) {
      throw new IllegalStateException(DatabaseManager.class.getSimpleName() +
          " is not initialized, call initializeInstance(..) method first.");
    }

    return instance;
  }

  protected String getDatabaseFileName(Long userId) {
    // User 42 gives "zj_42.db"; string concatenation turns a null id into "zj_null.db".
    return "zj_" + userId + ".db";
  }

  protected boolean isDatabaseFileName(String filename) {
    if (TextUtils.isEmpty(filename)) {
      return false;
    }

    // Matches the same prefix and suffix as getDatabaseFileName, so DaoProvider finds every user's
    // file.
    return filename.startsWith("zj_") && filename.endsWith(".db");
  }

  private void openDatabase() {
    // Closing the previous connection first means only one user database stays open at a time.
    if (database != null) {
      database.close();
      database = null;
    }

    String databaseFileName = getDatabaseFileName(currentId);
    DatabaseOpenHelper helper = new DatabaseOpenHelper(context, databaseFileName, null);
    database = helper.getReadableDatabase();
  }

  public void switchUser(Long userId) {
    switchUserWithSession(userId, true);
  }

  public void switchUserWithSession(Long userId, boolean useIdentityScope) {
    // currentId must be set before openDatabase, which derives the file name from it.
    currentId = userId;
    openDatabase();
    // A new master is required because the previous one refers to the closed database.
    daoMaster = new DaoMaster(getDatabase());
    if (useIdentityScope) {
      // Session scope returns the same entity instance for a key within the session, while None
      // builds fresh objects on every load.
      daoSession = getDaoMaster().newSession(IdentityScopeType.Session);
    } else {
      daoSession = getDaoMaster().newSession(IdentityScopeType.None);
    }
    asyncSession = daoSession.startAsyncSession();
  }

  public DaoMaster getDaoMaster() {
    // The lazy path opens the database for currentId through getDatabase.
    if (daoMaster == null) {
      daoMaster = new DaoMaster(getDatabase());
    }

    return daoMaster;
  }

  public DaoSession getDaoSession() {
    if (daoSession == null) {
      // The default scope is used when no switchUser call has set a session.
      daoSession = getDaoMaster().newSession();
    }
    return daoSession;
  }

  public SQLiteDatabase getDatabase() {
    if (database == null) {
      openDatabase();
    }

    return database;
  }
}
