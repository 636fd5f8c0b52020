/*
 * Serializable pairing of a title with an ArrayList of string arguments.
 */
package cn.nordalix.bizcore.entity.biz

import java.io.Serializable

class SelectPersonTagInfo(
    val title: String,
    val args: ArrayList<String>): Serializable {
}
