/*
 * Mutable record of a project's report template, with its Android download URL and file MD5.
 */
package cn.nordalix.bizcore.entity.biz

class HouseReportTemplate {
    var project_id: Long? = null
    var template_uuid = ""
    var template_name = ""
    var android_download_url = ""
    var android_file_md5 = ""
}
