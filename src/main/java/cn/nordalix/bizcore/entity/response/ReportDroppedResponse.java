/*
 * Response body listing dropped items. Each item carries a uuid, a free-text reason and a boxed
 * Integer reason type.
 */
package cn.nordalix.bizcore.entity.response;

import cn.nordalix.network.response.BaseBizResponse;

import java.util.List;

public class ReportDroppedResponse extends BaseBizResponse {
    /**
     * Package-private, and null until set.
     */
    List<DroppedInfo> dropped;

    public List<DroppedInfo> getDropped() {
        return dropped;
    }

    public void setDropped(List<DroppedInfo> dropped) {
        this.dropped = dropped;
    }

    /**
     * Non-static inner class, so each instance is bound to an enclosing ReportDroppedResponse.
     */
    public class DroppedInfo {
        private String uuid;
        private String reason;
        /**
         * Boxed, so an absent reason type stays null instead of reading 0.
         */
        private Integer reason_type;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public Integer getReason_type() {
            return reason_type;
        }

        public void setReason_type(Integer reason_type) {
            this.reason_type = reason_type;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
