/*
 * Adds a zj_ prefix to database files named as a number followed by .db, and only in processes
 * whose name contains one of two package strings. It lists the database directory once, stops if
 * any entry already has the prefix, filters the list down to numeric .db names, then renames each
 * file within the same directory.
 */
package cn.nordalix.bizcore.db.migration;

import android.content.Context;
import android.text.TextUtils;

import cn.nordalix.bizcore.db.manager.DaoProvider;
import cn.nordalix.common.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * 将数据库目录下文件名为数字的 .db 文件加上 zj_ 前缀
 */
public class DbFileRenamer {
    public static void renameDbFiles(Context context) {
        if (!isTargetApp(context)) {
            return;
        }

        File dir = DaoProvider.getDatabaseDirectory(context);

        // A fresh install has no databases folder yet, so there is nothing to rename.
        String[] fileNames = dir.list();
        if (fileNames == null) {
            return;
        }
        ArrayList<String> fileNameList = new ArrayList<>(Arrays.asList(fileNames));
        for (String fileName : fileNameList) {
            // Any prefixed entry, .db or not, ends the whole method, so renaming happens at most
            // once per directory.
            if (fileName.startsWith("zj_")) {
                // 已经加了前缀
                return;
            }
        }

        Iterator<String> itr = fileNameList.iterator();
        while (itr.hasNext()) {
            String fileName = itr.next();
            if (!fileName.endsWith(".db")) {
                itr.remove();
                continue;
            }

            // Only the local copy is trimmed; the list keeps the full name. "123.db" parses and
            // stays, while "abc.db" or a number outside the long range throws and is dropped.
            fileName = fileName.substring(0, fileName.length() - ".db".length());
            try {
                Long.parseLong(fileName);
            } catch (Exception e) {
                itr.remove();
            }
        }


        for (String fileName : fileNameList) {
            File file = new File(dir, fileName);
            try {
                File destFile = new File(dir, "zj_" + fileName);
                // The boolean result is ignored, so a failed rename silently leaves that file
                // unprefixed.
                file.renameTo(destFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean isTargetApp(Context context) {
        String processName = AppUtils.getProcessName(context);
        if (TextUtils.isEmpty(processName)) {
            return false;
        } else if (processName.contains("cn.nordalix.keyprocedure")) {
            return true;
        } else if (processName.contains("cn.nordalix.measure")) {
            return true;
        } else {
            return false;
        }
    }
}
