/*
 * Turns the photo list attached to a description into the two strings stored with issues and their
 * logs: a comma-joined md5 list and a Gson JSON of the full list. It also registers those photos
 * with FileResourceService, so each call stores the files as a side effect.
 */
package cn.nordalix.keyprocedure.biz.manager;

import android.text.TextUtils;

import cn.nordalix.bizbase.entity.PhotoInfo;
import cn.nordalix.bizcore.service.file.FileResourceService;
import cn.nordalix.keyprocedure.domain.biz.SaveDescInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PhotoInfoHelper {
    private static PhotoInfoHelper instance = null;

    private PhotoInfoHelper() {
    }

    public static PhotoInfoHelper getInstance() {
        if (instance == null) {
            instance = new PhotoInfoHelper();
        }
        return instance;
    }

    public String[] encodePhotoInfo(SaveDescInfo saveDescInfo) {

        // ret[0]: 返回附件md5列表
        // ret[1]: 返回有关附件的json字符串

        String md5List = "";
        String pJson = "";

        // A null list returns two empty strings and registers nothing; an empty list also gives
        // two empty strings but still calls the service.
        List<PhotoInfo> plist = saveDescInfo.getPhotoInfoList();

        if (plist != null) {
            List<String> ml = new ArrayList<>();
            for (PhotoInfo photoInfo : plist) {
                ml.add(photoInfo.getMd5());
            }

            // Example: photos with md5 values "a1" and "b2" give "a1,b2", in the same order as the
            // list.
            md5List = TextUtils.join(",", ml);

            Gson gson = new Gson();

            pJson = gson.toJson(plist);

            FileResourceService fileResourceService = ARouter.getInstance().navigation(FileResourceService.class);
            fileResourceService.saveResourcesFromPhotos(plist);
        }
        return new String[]{md5List, pJson};
    }
}
