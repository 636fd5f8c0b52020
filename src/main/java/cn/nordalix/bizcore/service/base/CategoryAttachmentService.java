/*
 * ARouter provider contract for category attachments: reading them by item key and optional type,
 * storing a synced batch, and queuing their files for download.
 */
package cn.nordalix.bizcore.service.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.nordalix.bizcore.db.dataobject.common.CategoryAttachment;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface CategoryAttachmentService extends IProvider {
    List<CategoryAttachment> queryAttachments(@NonNull String key, @Nullable Integer type);

    void saveAttachments(List<CategoryAttachment> attachments);

    void downloadAttachments(List<CategoryAttachment> attachments);
}
