/*
 * Carries stored state from an older layout into the current one. Legacy DefaultPreference values
 * are copied into SharedPrefsHelper, and the three upgrade methods restructure a greenDAO Database
 * in place. Each upgrade method first renames a fixed list of tables, then rebuilds changed tables
 * by moving them aside, recreating them through the generated DAO, copying rows with INSERT…SELECT
 * and dropping the moved copy; some tables are instead dropped and recreated empty. The
 * key-procedure and measure methods return at once unless the process name contains their package
 * string; the building method has no such check.
 */
package cn.nordalix.bizcore.db.migration;

import android.content.Context;
import android.content.SharedPreferences;

import cn.nordalix.bizbase.AppConstants;
import cn.nordalix.bizbase.BizApplication;
import cn.nordalix.bizbase.util.SharedPrefsHelper;
import cn.nordalix.bizcore.db.manager.DatabaseUtils;
import cn.nordalix.bizcore.db.dataobject.AreaDao;
import cn.nordalix.bizcore.db.dataobject.CategoryAttachmentDao;
import cn.nordalix.bizcore.db.dataobject.CategoryDao;
import cn.nordalix.bizcore.db.dataobject.CheckItemDao;
import cn.nordalix.bizcore.db.dataobject.FileDownloadLogDao;
import cn.nordalix.bizcore.db.dataobject.FileResourceDao;
import cn.nordalix.bizcore.db.dataobject.FileUploadLogDao;
import cn.nordalix.bizcore.db.dataobject.HttpPortDao;
import cn.nordalix.bizcore.db.dataobject.MeasureIssueDao;
import cn.nordalix.bizcore.db.dataobject.MeasureIssueLogDao;
import cn.nordalix.bizcore.db.dataobject.ProjectDao;
import cn.nordalix.bizcore.db.dataobject.TeamDao;
import cn.nordalix.common.util.AppUtils;

import org.greenrobot.greendao.database.Database;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Schema and preference migrations that move the unprefixed tables to per-app prefixed names
 * (BUILDING_, KEY_PRO_, MEASURE_) and rebuild the tables whose columns changed.
 */
public class DbUpgradeHelper {

    // 将旧的 DefaultPreference 中的数据迁移过来，然后删除旧文件
    public static void migratePreferences(Context context) {
        // The prefs directory is taken as the sibling of the files directory. Testing the file
        // itself, together with the delete at the end, makes a later call return here.
        File prefsDir = new File(context.getApplicationContext().getFilesDir().getParentFile(), "shared_prefs");
        File prefsFile = new File(prefsDir, "DefaultPreference.xml");
        if (!prefsFile.exists()) {
            return;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences("DefaultPreference", Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return;
        }

        // Each key is written even when absent from the legacy file, using the default shown
        // (false, INVALID_LONG or an empty string). The login name and password go through the
        // encrypted put.
        SharedPrefsHelper.getInstance().putBoolean("is_user_login", sharedPreferences.getBoolean("is_user_login", false));
        SharedPrefsHelper.getInstance().putLong("user_id", sharedPreferences.getLong("user_id", AppConstants.INVALID_LONG));
        SharedPrefsHelper.getInstance().putEncryptedString("login_name", sharedPreferences.getString("login_name", ""));
        SharedPrefsHelper.getInstance().putEncryptedString("login_pwd", sharedPreferences.getString("login_pwd", ""));

        // Two keys change name on the way: displayName becomes display_name and enterprise_url
        // becomes enterprise_host.
        SharedPrefsHelper.getInstance().putString("display_name", sharedPreferences.getString("displayName", ""));
        SharedPrefsHelper.getInstance().putString("token", sharedPreferences.getString("token", ""));
        SharedPrefsHelper.getInstance().putString("enterprise_id", sharedPreferences.getString("enterprise_id", ""));
        SharedPrefsHelper.getInstance().putString("enterprise_host", sharedPreferences.getString("enterprise_url", ""));

        for (String key : sharedPreferences.getAll().keySet()) {
            // Worked case: key "project_id42" gives suffix "42", so 42 goes to setUserId and that
            // key's long value is stored as user-scoped "project_id". A bare "project_id" leaves
            // an empty suffix, parseLong throws, and the key is skipped after logging.
            if (key.startsWith("project_id")) {
                Long projectId = null;
                try {
                    projectId = Long.parseLong(key.substring("project_id".length()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (projectId != null) {
                    // setUserId is called just before putUserLong for each matching key, so each
                    // value is written right after the id parsed from its own key.
                    SharedPrefsHelper.getInstance().setUserId(projectId);
                    SharedPrefsHelper.getInstance().putUserLong("project_id", sharedPreferences.getLong(key, AppConstants.INVALID_LONG));
                }
            }
        }

        prefsFile.delete();
    }

    /**
     * No process-name check here, so this runs for every caller.
     */
    public static void upgradeBuildingTables(Database db) {
        List<String> tableSuffixes = Arrays.asList("ISSUE", "ISSUE_DESC_LOG", "ISSUE_LOG", "ISSUE_ROLE", "PROJ_CUSTOM_SETTING",
                "REPOSSESSION_INFO", "REPOSSESSION_LOG", "REPOSSESSION_METER_RECORD", "TASK", "TASK_ROLE", "TASK_SQUAD", "USER_CARE_SCOPE");
        // renameTable takes the new name first and the old one second, so ISSUE becomes
        // BUILDING_ISSUE.
        for (String suffix : tableSuffixes) {
            String newTable = "BUILDING_" + suffix;
            String oldTable = suffix;
            DatabaseUtils.getInstance().renameTable(db, newTable, oldTable);
        }
        // These columns are copied by name from each unprefixed table to its BUILDING_ counterpart
        // after the table renames above.
        DatabaseUtils.getInstance().copyTableColumn(db, "BUILDING_ISSUE", "ISSUE", "TASK_ID", "TASK_ID");
        DatabaseUtils.getInstance().copyTableColumn(db, "BUILDING_ISSUE", "ISSUE", "AREA_ID", "AREA_ID");
        DatabaseUtils.getInstance().copyTableColumn(db, "BUILDING_ISSUE_DESC_LOG", "ISSUE_DESC_LOG", "CHECK_ITEM_KEY", "CHECK_ITEM_KEY");
        DatabaseUtils.getInstance().copyTableColumn(db, "BUILDING_ISSUE_LOG", "ISSUE_LOG", "ISSUE_UUID", "ISSUE_UUID");
        DatabaseUtils.getInstance().copyTableColumn(db, "BUILDING_REPOSSESSION_INFO", "REPOSSESSION_INFO", "AREA_ID", "AREA_ID");
        DatabaseUtils.getInstance().copyTableColumn(db, "BUILDING_REPOSSESSION_INFO", "REPOSSESSION_INFO", "TASK_ID", "TASK_ID");
        DatabaseUtils.getInstance().copyTableColumn(db, "BUILDING_REPOSSESSION_LOG", "REPOSSESSION_LOG", "REPOSSESSION_ID", "REPOSSESSION_ID");
        DatabaseUtils.getInstance().copyTableColumn(db, "BUILDING_REPOSSESSION_METER_RECORD", "REPOSSESSION_METER_RECORD", "REPOSSESSION_ID", "REPOSSESSION_ID");

        // The attachment table keeps its rows and columns here and only changes name; the other
        // two upgrade methods copy it into a freshly created table.
        DatabaseUtils.getInstance().renameTable(db, "CATEGORY_ATTACHMENT", "CHECK_ITEM_ATTACHMENT");

        DatabaseUtils.getInstance().addColumnIndex(db, "CATEGORY", "FATHER_KEY", false);

        // Rebuild pattern used below: rename the old table to a _TEMP name, recreate it with the
        // current schema, insert the rows back with an explicit column list, then drop the temp
        // table. createTable(db, false) issues CREATE TABLE without IF NOT EXISTS, so it throws if
        // CATEGORY still exists at that point. The drop comes last so the source rows are still
        // there while the insert runs.
        DatabaseUtils.getInstance().renameTable(db, "CATEGORY_TEMP", "CATEGORY");
        CategoryDao.createTable(db, false);
        // ORDER and DESC are SQL keywords, so every column is double-quoted. Columns left out of
        // the list take their defaults in the new table.
        String sqlCategory = new StringBuilder()
                .append("INSERT INTO ")
                .append("CATEGORY")
                .append("(\"FATHER_KEY\",\"KEY\",\"PATH\", \"CLS\", \"ROOT_CATEGORY_ID\",\"TEAM_ID\",\"ORDER\", \"NAME\",\"DESC\",\"UPDATE_AT\",\"DELETE_AT\") SELECT \"FATHER_KEY\",\"KEY\",\"PATH\", \"CLS\", \"ROOT_CATEGORY_ID\",\"TEAM_ID\",\"ORDER\", \"NAME\",\"DESC\",\"UPDATE_AT\",\"DELETE_AT\"   FROM ")
                .append("CATEGORY_TEMP")
                .append(";")
                .toString();
        DatabaseUtils.getInstance().copyTableWithSql(db, "CATEGORY", "CATEGORY_TEMP", sqlCategory);
        DatabaseUtils.getInstance().dropTable(db, "CATEGORY_TEMP");
        DatabaseUtils.getInstance().addColumnIndex(db, "CHECK_ITEM", "CATEGORY_KEY", false);

        // Download log rows are discarded, not copied; the table comes back empty with the current
        // schema.
        DatabaseUtils.getInstance().dropTable(db, "FILE_DOWNLOAD_LOG");
        FileDownloadLogDao.createTable(db, false);

        DatabaseUtils.getInstance().renameTable(db, "FILE_RESOURCE_TEMP", "FILE_RESOURCE");
        FileResourceDao.createTable(db, false);
        // Only MD5, URL and PATH survive the rebuild, read from columns of the same names.
        String sqlFileResource = new StringBuilder()
                .append("INSERT INTO ")
                .append("FILE_RESOURCE")
                .append("(MD5,URL,PATH) SELECT \"MD5\", \"URL\", \"PATH\" FROM ")
                .append("FILE_RESOURCE_TEMP")
                .append(";")
                .toString();
        DatabaseUtils.getInstance().copyTableWithSql(db, "FILE_RESOURCE", "FILE_RESOURCE_TEMP", sqlFileResource);
        DatabaseUtils.getInstance().dropTable(db, "FILE_RESOURCE_TEMP");

        DatabaseUtils.getInstance().renameTable(db, "FILE_UPLOAD_LOG_TEMP", "FILE_UPLOAD_LOG");
        FileUploadLogDao.createTable(db, false);
        // Same rebuild for the upload log, keeping MD5, URL, PATH and MSG.
        String sqlFileUploadLog = new StringBuilder()
                .append("INSERT INTO ")
                .append("FILE_UPLOAD_LOG")
                .append("(MD5, URL,PATH, MSG) SELECT \"MD5\", \"URL\",\"PATH\", \"MSG\" FROM ")
                .append("FILE_UPLOAD_LOG_TEMP")
                .append(";")
                .toString();
        DatabaseUtils.getInstance().copyTableWithSql(db, "FILE_UPLOAD_LOG", "FILE_UPLOAD_LOG_TEMP", sqlFileUploadLog);
        DatabaseUtils.getInstance().dropTable(db, "FILE_UPLOAD_LOG_TEMP");

        // Port rows are discarded. With true, the create adds IF NOT EXISTS and does nothing if
        // the DAO's table is already present.
        DatabaseUtils.getInstance().dropTable(db, "HTTP_PORT_INFO");
        HttpPortDao.createTable(db, true);
    }

    public static void upgradeKeyProcedureTables(Database db) {
        // Returns unless the process name contains the key-procedure package string.
        if (!AppUtils.getProcessName(BizApplication.getAppContext()).contains("cn.nordalix.keyprocedure")) {
            return;
        }

        List<String> tableSuffixes = Arrays.asList("BIG_TASK", "CATEGORY_PROPERTY", "CHECK_ITEM_PROPERTY", "CHECK_ITEM_RULE", "CHECK_RECORD_LOG",
                "COMPLETE_RECORD", "COMPLETE_RECORD_LOG", "INSPECTION_LOT", "ISSUE", "ISSUE_LOG", "RECORD",
                "RECORD_LOG", "TASK", "TASK_ROLE_GROUP", "USER_IN_TASK_ROLE_GROUP", "WORK_TASK", "WORK_TASK_LOG");
        for (String suffix : tableSuffixes) {
            String newTable = "KEY_PRO_" + suffix;
            String oldTable = suffix;
            DatabaseUtils.getInstance().renameTable(db, newTable, oldTable);
        }

        // The attachment table is created fresh if missing, and rows are copied with their _id
        // values before the old table is dropped.
        CategoryAttachmentDao.createTable(db, true);
        String sqlAttachment = new StringBuilder()
                .append("INSERT INTO CATEGORY_ATTACHMENT(\"_id\" ,\"TEAM_ID\" ,\"ITEM_KEY\" ,\"ITEM_TYPE\" ,\"TYP\" ,\"FILE_UUID\" ,\"DESC\" ,\"UPDATE_AT\" ,\"DELETE_AT\")SELECT \"_id\" ,\"TEAM_ID\" ,\"ITEM_KEY\" ,\"ITEM_TYPE\" ,\"TYP\" ,\"FILE_UUID\" ,\"DESC\" ,\"UPDATE_AT\" ,\"DELETE_AT\"FROM ")
                .append("CHECK_ITEM_ATTACHMENT")
                .append(";")
                .toString();
        DatabaseUtils.getInstance().copyTableWithSql(db, "CATEGORY_ATTACHMENT", "CHECK_ITEM_ATTACHMENT", sqlAttachment);
        DatabaseUtils.getInstance().dropTable(db, "CHECK_ITEM_ATTACHMENT");
        DatabaseUtils.getInstance().addColumnIndex(db, "CATEGORY", "FATHER_KEY", true);

        // The old photo download log is dropped without copying, and the DAO's download log table
        // is created empty.
        DatabaseUtils.getInstance().dropTable(db, "PHOTO_DOWNLOAD_LOG");
        FileDownloadLogDao.createTable(db, true);

        DatabaseUtils.getInstance().renameTable(db, "FILE_RESOURCE_TEMP", "FILE_RESOURCE");
        FileResourceDao.createTable(db, true);
        // The old column names differ from the building path: a row (FILE_MD5=m, URL=u,
        // DISK_PATH=p) lands as (MD5=m, URL=u, PATH=p).
        String sqlFileResource = new StringBuilder()
                .append("INSERT INTO ")
                .append("FILE_RESOURCE")
                .append("(MD5,URL,PATH) SELECT \"FILE_MD5\", \"URL\", \"DISK_PATH\" FROM ")
                .append("FILE_RESOURCE_TEMP")
                .append(";")
                .toString();
        DatabaseUtils.getInstance().copyTableWithSql(db, "FILE_RESOURCE", "FILE_RESOURCE_TEMP", sqlFileResource);
        DatabaseUtils.getInstance().dropTable(db, "FILE_RESOURCE_TEMP");

        // The source here is PHOTO_UPLOAD_LOG, so its rows end up in FILE_UPLOAD_LOG under the new
        // name. Passing false makes the create throw if FILE_UPLOAD_LOG already exists.
        DatabaseUtils.getInstance().renameTable(db, "FILE_UPLOAD_LOG_TEMP", "PHOTO_UPLOAD_LOG");
        FileUploadLogDao.createTable(db, false);
        String sqlFileUploadLog = new StringBuilder()
                .append("INSERT INTO ")
                .append("FILE_UPLOAD_LOG")
                .append("(\"MD5\", \"URL\",\"PATH\", \"MSG\") SELECT \"MD5\", \"URL\",\"PATH\", \"MSG\" FROM ")
                .append("FILE_UPLOAD_LOG_TEMP")
                .append(";")
                .toString();
        DatabaseUtils.getInstance().copyTableWithSql(db, "FILE_UPLOAD_LOG", "FILE_UPLOAD_LOG_TEMP", sqlFileUploadLog);
        DatabaseUtils.getInstance().dropTable(db, "FILE_UPLOAD_LOG_TEMP");

        DatabaseUtils.getInstance().dropTable(db, "HTTP_PORT_INFO");
        HttpPortDao.createTable(db, true);

        // TEAM, PROJECT and AREA are moved aside under a _TMP suffix, and their old ID column
        // feeds the new _id, so a team with ID 7 keeps _id 7.
        DatabaseUtils.getInstance().renameTable(db, "TEAM_TMP", "TEAM");
        TeamDao.createTable(db, true);
        String sqlTeam = new StringBuilder()
                .append("INSERT INTO ")
                .append("TEAM")
                .append("(\"_id\" ,\"TEAM_NAME\" ,\"PARENT_TEAM_ID\" ,\"UPDATE_AT\" ,\"DELETE_AT\")SELECT \"ID\" ,\"TEAM_NAME\" ,\"PARENT_TEAM_ID\" ,\"UPDATE_AT\" ,\"DELETE_AT\"FROM ")
                .append("TEAM_TMP")
                .append(";")
                .toString();
        DatabaseUtils.getInstance().copyTableWithSql(db, "TEAM", "TEAM_TMP", sqlTeam);
        DatabaseUtils.getInstance().dropTable(db, "TEAM_TMP");

        DatabaseUtils.getInstance().renameTable(db, "PROJECT_TMP", "PROJECT");
        // Same pattern for PROJECT, mapping ID to _id and keeping NAME, TEAM_ID and the two
        // timestamps.
        ProjectDao.createTable(db, true);
        String sqlProject = new StringBuilder()
                .append("INSERT INTO ")
                .append("PROJECT")
                .append("(\"_id\" ,\"NAME\" ,\"TEAM_ID\"  ,\"UPDATE_AT\" ,\"DELETE_AT\")SELECT \"ID\" ,\"NAME\" ,\"TEAM_ID\"  ,\"UPDATE_AT\" ,\"DELETE_AT\"FROM ")
                .append("PROJECT_TMP")
                .append(";")
                .toString();
        DatabaseUtils.getInstance().copyTableWithSql(db, "PROJECT", "PROJECT_TMP", sqlProject);
        DatabaseUtils.getInstance().dropTable(db, "PROJECT_TMP");

        DatabaseUtils.getInstance().renameTable(db, "AREA_TMP", "AREA");
        // AREA keeps its drawing, location and path columns, with ID again mapped to _id.
        AreaDao.createTable(db, true);
        String sqlArea = new StringBuilder()
                .append("INSERT INTO ")
                .append("AREA")
                .append("(\"_id\"  ,\"PROJECT_ID\" ,\"FATHER_ID\" ,\"NAME\"  ,\"PATH\" ,\"TYPE\" ,\"DRAWING_MD5\" ,\"LOCATION\" ,\"UPDATE_AT\" ,\"DELETE_AT\")SELECT \"ID\"  ,\"PROJECT_ID\" ,\"FATHER_ID\" ,\"NAME\"  ,\"PATH\" ,\"TYPE\" ,\"DRAWING_MD5\" ,\"LOCATION\" ,\"UPDATE_AT\" ,\"DELETE_AT\"FROM ")
                .append("AREA_TMP")
                .append(";")
                .toString();
        DatabaseUtils.getInstance().copyTableWithSql(db, "AREA", "AREA_TMP", sqlArea);
        DatabaseUtils.getInstance().dropTable(db, "AREA_TMP");
    }

    public static void upgradeMeasureTables(Database db) {
        // Returns unless the process name contains the measure package string.
        if (!AppUtils.getProcessName(BizApplication.getAppContext()).contains("cn.nordalix.measure")) {
            return;
        }

        List<String> tableSuffixes = Arrays.asList("ISSUE", "ISSUE_LOG", "TASK", "TASK_FILTER");
        for (String suffix : tableSuffixes) {
            String newTable = "MEASURE_" + suffix;
            String oldTable = suffix;
            DatabaseUtils.getInstance().renameTable(db, newTable, oldTable);
        }

        // Index names are global in SQLite, so an index of the same name left on the renamed table
        // would turn the IF NOT EXISTS create into a no-op; recreateIndex drops it first. Column
        // names come from the DAO properties, so they follow the entity mapping.
        recreateIndex(db, "index_issue_task_id", "MEASURE_ISSUE", MeasureIssueDao.Properties.Task_id.columnName);
        recreateIndex(db, "index_issue_zone_uuid", "MEASURE_ISSUE", MeasureIssueDao.Properties.Zone_uuid.columnName);
        recreateIndex(db, "index_issue_region_uuid", "MEASURE_ISSUE", MeasureIssueDao.Properties.Region_uuid.columnName);
        recreateIndex(db, "index_issue_area_id", "MEASURE_ISSUE", MeasureIssueDao.Properties.Area_id.columnName);

        recreateIndex(db, "index_issue_log_issue_uuid", "MEASURE_ISSUE_LOG", MeasureIssueLogDao.Properties.Issue_uuid.columnName);

        // Same attachment copy as the key-procedure path: create if missing, copy with _id, then
        // drop the old table.
        CategoryAttachmentDao.createTable(db, true);
        String sqlAttachment = new StringBuilder()
                .append("INSERT INTO CATEGORY_ATTACHMENT(\"_id\" ,\"TEAM_ID\" ,\"ITEM_KEY\" ,\"ITEM_TYPE\" ,\"TYP\" ,\"FILE_UUID\" ,\"DESC\" ,\"UPDATE_AT\" ,\"DELETE_AT\")SELECT \"_id\" ,\"TEAM_ID\" ,\"ITEM_KEY\" ,\"ITEM_TYPE\" ,\"TYP\" ,\"FILE_UUID\" ,\"DESC\" ,\"UPDATE_AT\" ,\"DELETE_AT\"FROM ")
                .append("CHECK_ITEM_ATTACHMENT")
                .append(";")
                .toString();
        DatabaseUtils.getInstance().copyTableWithSql(db, "CATEGORY_ATTACHMENT", "CHECK_ITEM_ATTACHMENT", sqlAttachment);
        DatabaseUtils.getInstance().dropTable(db, "CHECK_ITEM_ATTACHMENT");

        // ADD COLUMN fails if ROOT_CATEGORY_ID already exists, so this method must not run twice
        // against the same database. Existing rows get NULL.
        db.execSQL("ALTER TABLE CATEGORY ADD COLUMN ROOT_CATEGORY_ID INTEGER");
        DatabaseUtils.getInstance().addColumnIndex(db, "CATEGORY", "FATHER_KEY", true);

        // With true, an existing CHECK_ITEM is left as it is; the table is only created when
        // missing.
        CheckItemDao.createTable(db, true);

        DatabaseUtils.getInstance().dropTable(db, "FILE_DOWNLOAD_LOG");
        // Passing false makes this create throw if the drop did not remove the DAO's table.
        FileDownloadLogDao.createTable(db, false);

        DatabaseUtils.getInstance().renameTable(db, "FILE_RESOURCE_TEMP", "FILE_RESOURCE");
        FileResourceDao.createTable(db, false);
        // Same FILE_MD5 and DISK_PATH mapping as the key-procedure path.
        String sqlFileResource = new StringBuilder()
                .append("INSERT INTO ")
                .append("FILE_RESOURCE")
                .append("(MD5,URL,PATH) SELECT \"FILE_MD5\", \"URL\", \"DISK_PATH\" FROM ")
                .append("FILE_RESOURCE_TEMP")
                .append(";")
                .toString();
        DatabaseUtils.getInstance().copyTableWithSql(db, "FILE_RESOURCE", "FILE_RESOURCE_TEMP", sqlFileResource);
        DatabaseUtils.getInstance().dropTable(db, "FILE_RESOURCE_TEMP");

        DatabaseUtils.getInstance().renameTable(db, "FILE_UPLOAD_LOG_TEMP", "FILE_UPLOAD_LOG");
        FileUploadLogDao.createTable(db, false);
        // Unlike the key-procedure path, the source here is the existing FILE_UPLOAD_LOG, not
        // PHOTO_UPLOAD_LOG.
        String sqlFileUploadLog = new StringBuilder()
                .append("INSERT INTO ")
                .append("FILE_UPLOAD_LOG")
                .append("(\"MD5\", \"URL\",\"PATH\", \"MSG\") SELECT \"MD5\", \"URL\",\"PATH\", \"MSG\" FROM ")
                .append("FILE_UPLOAD_LOG_TEMP")
                .append(";")
                .toString();
        DatabaseUtils.getInstance().copyTableWithSql(db, "FILE_UPLOAD_LOG", "FILE_UPLOAD_LOG_TEMP", sqlFileUploadLog);
        DatabaseUtils.getInstance().dropTable(db, "FILE_UPLOAD_LOG_TEMP");

        DatabaseUtils.getInstance().dropTable(db, "HTTP_PORT_INFO");
        HttpPortDao.createTable(db, true);

        // As with ROOT_CATEGORY_ID, this ALTER fails on a second run, and existing areas get a
        // NULL ORDER_BY.
        db.execSQL("ALTER TABLE AREA ADD COLUMN ORDER_BY INTEGER");
        DatabaseUtils.getInstance().addColumnIndex(db, "AREA", "FATHER_ID", true);
    }

    /**
     * Names are joined into the SQL unquoted, so each must be a plain identifier. For index i,
     * table t and column c, it runs "drop index if exists i" and then "create index if not exists
     * i on t(c)".
     */
    private static void recreateIndex(Database db, String index, String table, String column) {
        db.execSQL("drop index if exists " + index);
        db.execSQL("create index if not exists " + index + " on " + table + "(" + column + ")");
    }
}
