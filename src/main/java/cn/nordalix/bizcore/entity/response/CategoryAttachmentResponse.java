/*
 * A response that adds one list of category attachments to BaseBizResponse; it has only a getter
 * and is null until filled.
 */
package cn.nordalix.bizcore.entity.response;

import cn.nordalix.bizcore.db.dataobject.common.CategoryAttachment;
import cn.nordalix.network.response.BaseBizResponse;

import java.util.List;

public class CategoryAttachmentResponse extends BaseBizResponse {
    private List<CategoryAttachment> attachment_list;

    public List<CategoryAttachment> getAttachment_list() {
        return attachment_list;
    }
}
