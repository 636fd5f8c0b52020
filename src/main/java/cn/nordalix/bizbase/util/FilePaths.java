/*
 * Builds storage paths under a fixed app folder at the storage root, with one folder per user and
 * subfolders chosen by numeric file type and subtype. getFileDir and getSubDir create the
 * directory they return when it is missing; the other methods only build strings.
 */
package cn.nordalix.bizbase.util;

import android.content.Context;
import android.text.TextUtils;

import cn.nordalix.rom.KeyboardUtils;

import com.nordalix.bizbase.R;

import java.io.File;

public class FilePaths {

    /**
     * 应用的根目录，如 /zhijiancloud/
     */
    public static String getRootDir(Context context) {
        // The storage root comes from KeyboardUtils.getStorageRoot; the result always ends with a
        // separator, which the other methods rely on when appending.
        String dir = KeyboardUtils.getStorageRoot(context)
                + File.separator + "zhijiancloud" + File.separator;
        return dir;
    }

    /**
     * 每个用户的根目录，如 /zhijiancloud/{userDir}/
     */
    public static String getUserDir(Context context, String userDir) {
        // userDir is appended as given, without creating the directory.
        return getRootDir(context) + userDir + File.separator;
    }

    /**
     * /zhijiancloud/tmp
     */
    public static String getTmpDir(Context context) {
        return getRootDir(context) + File.separator + "tmp" + File.separator;
    }

    /**
     * 返回保存路径，目录不存在时创建。
     * type 类型：
     * 1、照片 photo
     * subType：
     * 0 plan
     * 1 issue
     * 2 sign
     * 3 meter
     * 4 category
     * 5 record
     * 100 以应用名命名的目录
     * 101 background
     * 102 splash
     * <p>
     * 2、语音 audio
     * subType：
     * 0 issue
     * 1 memo
     * <p>
     * 3、闪退报告 crash
     * 4、h5（subType 为 1 时 enterprise，否则 other）
     * 5、文档 document（subType 1 为 doc，2 为 sheet）
     * 6、other
     */
    public static String getFileDir(Context context, String userDir, int type, int subType) {
        String def = getUserDir(context, userDir);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(def);
        // Example: type 1 with subType 3 gives {userDir}photo/meter/; subTypes outside 0–5 and
        // 100–102 land in photo/unknow/.
        if (type == 1) {
            stringBuilder.append("photo" + File.separator);
            switch (subType) {
                case 0:
                    stringBuilder.append("plan" + File.separator);
                    break;
                case 1:
                    stringBuilder.append("issue" + File.separator);
                    break;
                case 2:
                    stringBuilder.append("sign" + File.separator);
                    break;
                case 3:
                    stringBuilder.append("meter" + File.separator);
                    break;
                case 4:
                    stringBuilder.append("category" + File.separator);
                    break;
                case 5:
                    stringBuilder.append("record" + File.separator);
                    break;
                default:
                    switch (subType) {
                        case 100:
                            // The folder name comes from the app_name string resource, so it
                            // follows the resource chosen for the current locale.
                            stringBuilder.append(context.getString(R.string.app_name) + File.separator);
                            break;
                        case 101:
                            stringBuilder.append("background" + File.separator);
                            break;
                        case 102:
                            stringBuilder.append("splash" + File.separator);
                            break;
                        default:
                            stringBuilder.append("unknow" + File.separator);
                            break;
                    }
            }
        } else if (type == 2) {
            stringBuilder.append("audio" + File.separator);
            // Audio keeps only subTypes 0 and 1; any other goes to audio/unknow/.
            switch (subType) {
                case 0:
                    stringBuilder.append("issue" + File.separator);
                    break;
                case 1:
                    stringBuilder.append("memo" + File.separator);
                    break;
                default:
                    stringBuilder.append("unknow" + File.separator);
                    break;
            }
        } else if (type == 3) {
            stringBuilder.append("crash" + File.separator);
        } else if (type == 4) {
            stringBuilder.append("h5" + File.separator);
            // Any subType except 1, including 0 and negatives, selects h5/other/.
            if (subType != 1) {
                stringBuilder.append("other" + File.separator);
            } else {
                stringBuilder.append("enterprise" + File.separator);
            }
        } else if (type == 5) {
            stringBuilder.append("document" + File.separator);
            switch (subType) {
                case 1:
                    stringBuilder.append("doc" + File.separator);
                    break;
                case 2:
                    stringBuilder.append("sheet" + File.separator);
                    break;

                // Other subTypes return document/ with no subfolder.
                default:
                    break;
            }
        } else if (type == 6) {
            stringBuilder.append("other" + File.separator);
        }

        // For a type outside 1–6 nothing is appended, and the user directory itself is returned.
        // The path is returned whether or not mkdirs succeeds.
        File file = new File(stringBuilder.toString());
        if (!file.exists()) {
            file.mkdirs();
        }
        return stringBuilder.toString();
    }

    /**
     * 以 code 的首字母在 dir 下建立子目录并返回；code 为空或建立失败时返回 dir
     */
    public static String getSubDir(String dir, String code) {
        if (TextUtils.isEmpty(code)) {
            return dir;
        }
        //取文件名的首字母，建立子目录
        String result = dir + code.substring(0, 1).toLowerCase() + File.separator;
        // dir must already end with a separator. Example: dir "/x/docs/" with code "Report" gives
        // "/x/docs/r/"; lower-casing uses the default locale.
        File file = new File(result);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return dir;
            }
        }
        return result;
    }

}
