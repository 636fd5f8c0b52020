/*
 * Holds one to-do issue with its module, optional task, status, category and area paths,
 * attachment checksum list and planned end time.
 */
package cn.nordalix.bizcore.entity.biz

data class CombineTodoIssue (
    val issueUuid: String,
    val moduleAppName: String,
    var taskId: Long? = null,
    var taskName: String?,
    var update_at: Long?,
    val status: Int,
    var categoryPathName: String?,
    var areaPathName: String?,
    var attachmentMd5List: String = "",
    var planEndOn: Long? = null //计划完成时间
)
