package cn.nordalix.bizcore.db.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.nordalix.bizcore.db.dataobject.DaoMaster;
import cn.nordalix.bizcore.db.migration.DbUpgradeHelper;
import cn.nordalix.common.util.AppUtils;

import org.greenrobot.greendao.database.Database;

/**
 * Opens a user's database. An older file is carried over by the DbUpgradeHelper path of the app
 * that wrote it (key procedure, measure, or else building), which moves the old tables' rows into
 * the current ones; the tables still missing afterwards are created.
 */
public class DatabaseOpenHelper extends DaoMaster.OpenHelper {

    private final Context context;

    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        this.context = context.getApplicationContext();
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        String processName = AppUtils.getProcessName(context);
        if (processName != null && processName.contains("cn.nordalix.keyprocedure")) {
            DbUpgradeHelper.upgradeKeyProcedureTables(db);
        } else if (processName != null && processName.contains("cn.nordalix.measure")) {
            DbUpgradeHelper.upgradeMeasureTables(db);
        } else {
            DbUpgradeHelper.upgradeBuildingTables(db);
        }
        DaoMaster.createAllTables(db, true);
    }
}
