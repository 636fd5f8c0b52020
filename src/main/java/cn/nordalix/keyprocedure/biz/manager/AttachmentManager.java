/*
 * Splits a comma-separated string of attachment MD5 values and passes the pieces to the file
 * resource service, found through ARouter, to get the matching photo records; one shared instance,
 * created on first request, serves all callers.
 */
package cn.nordalix.keyprocedure.biz.manager;

import android.text.TextUtils;

import cn.nordalix.bizbase.entity.PhotoInfo;
import cn.nordalix.bizcore.service.file.FileResourceService;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Arrays;
import java.util.List;

public class AttachmentManager {
    private static AttachmentManager instance;

    public static AttachmentManager getInstance() {
        if (instance == null) {
            instance = new AttachmentManager();
        }
        return instance;
    }

    private AttachmentManager() {
    }

    public List<PhotoInfo> parsePhotoInfos(String attachmentMd5List) {
        // Null or empty input returns null rather than an empty list, so callers must check; for
        // "a,b" the service receives ["a","b"], and String.split keeps inner empty pieces, as in
        // "a,,b".
        if (!TextUtils.isEmpty(attachmentMd5List)) {
            String[] md5Array = attachmentMd5List.split(",");
            List<String> md5List = Arrays.asList(md5Array);
            return ARouter.getInstance().navigation(FileResourceService.class)
                    .getPhotoInfos(md5List);
        }
        return null;
    }
}
