/*
 * Response body that extends the base business response with a list of check-item attachments; the
 * list stays null until setAttachment_list stores one.
 */
package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.framework.http.response.BaseBizResponse;
import cn.nordalix.keyprocedure.db.model.CheckItemAttachment;

import java.util.List;

public class CheckItemAttachmentResponse extends BaseBizResponse {
    private List<CheckItemAttachment> attachment_list;

    public List<CheckItemAttachment> getAttachment_list() {
        return attachment_list;
    }

    public void setAttachment_list(List<CheckItemAttachment> attachment_list) {
        this.attachment_list = attachment_list;
    }
}
