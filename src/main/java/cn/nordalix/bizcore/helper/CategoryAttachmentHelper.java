/*
 * Shows the description and attachments of a category or a check item on a routed attachment
 * screen. Both public methods get the attachment service through ARouter and query attachments by
 * the item's key. They then share one display path, which turns each attachment into a
 * description-and-photo entry and resolves its file through the file resource service. When there
 * are no attachments and no description, a toast is shown instead of opening the screen.
 */
package cn.nordalix.bizcore.helper;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.nordalix.bizbase.entity.ShowDescAndPhotoInfo;
import cn.nordalix.bizcore.R;
import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.dataobject.common.CategoryAttachment;
import cn.nordalix.bizcore.db.dataobject.common.CheckItem;
import cn.nordalix.bizcore.service.base.CategoryAttachmentService;
import cn.nordalix.bizcore.service.file.FileResourceService;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.common.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CategoryAttachmentHelper {
    public static void showCategoryAttachments(Context context, Category category) {
        CategoryAttachmentService categoryAttachmentService =
                ARouter.getInstance().navigation(CategoryAttachmentService.class);
        List<CategoryAttachment> categoryAttachmentList = categoryAttachmentService
                .queryAttachments(category.getKey(), 1);
        showAttachments(context, category.getDesc(), categoryAttachmentList);
    }

    public static void showCheckItemAttachments(Context context, CheckItem checkItem) {
        CategoryAttachmentService categoryAttachmentService =
                ARouter.getInstance().navigation(CategoryAttachmentService.class);
        List<CategoryAttachment> categoryAttachmentList = categoryAttachmentService
                .queryAttachments(checkItem.getKey(), 2);
        showAttachments(context, checkItem.getDesc(), categoryAttachmentList);
    }

    private static void showAttachments(Context context, String desc, List<CategoryAttachment> categoryAttachmentList) {
        ArrayList<ShowDescAndPhotoInfo> descAndPhotoInfoList = buildAttachmentList(categoryAttachmentList);
        // Every attachment yields an entry even when it has no local file. So the toast appears
        // only when the query returned nothing and desc is empty.
        if (CollectionUtils.isEmpty(descAndPhotoInfoList) && TextUtils.isEmpty(desc)) {
            ToastUtils.showToast(context, R.string.no_check_item_description);
            return;
        }
        Bundle bundle = new Bundle();
        // The screen title is the check-item description string for categories as well.
        bundle.putString("NAME", context.getString(R.string.check_item_desc));
        bundle.putString("DESC", desc);
        bundle.putParcelableArrayList("DESC_AND_PHOTO", descAndPhotoInfoList);
        ARouter.getInstance().build("/publicui/activity/category_attachment")
                .with(bundle).navigation(context);
    }

    private static ArrayList<ShowDescAndPhotoInfo> buildAttachmentList(List<CategoryAttachment> categoryAttachmentList) {
        ArrayList<ShowDescAndPhotoInfo> infoList = new ArrayList<>();
        FileResourceService fileResourceService = ARouter.getInstance().navigation(FileResourceService.class);
        for (CategoryAttachment categoryAttachment : categoryAttachmentList) {
            String filePath = fileResourceService.getPathByMd5(categoryAttachment.getFile_uuid());
            String descText = categoryAttachment.getDesc();
            boolean showMoreButton = false;
            if (!TextUtils.isEmpty(filePath) && (new File(filePath)).exists()) {
                filePath = "file://" + filePath;
                showMoreButton = true;
            }
            infoList.add(new ShowDescAndPhotoInfo(descText, filePath, showMoreButton));
        }
        return infoList;
    }
}
