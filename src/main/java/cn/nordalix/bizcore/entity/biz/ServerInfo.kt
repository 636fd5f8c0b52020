/*
 * Gson-mapped server entry where the enterprise_id, enterprise_name and server_url keys fill id,
 * name and host, and name is reached only through explicit getter and setter.
 */
package cn.nordalix.bizcore.entity.biz

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

class ServerInfo {
    @SerializedName("enterprise_id")
    lateinit var id: String
    @SerializedName("enterprise_name")
    private var name: String? = null
    @SerializedName("server_url")
    lateinit var host: String
    var enable: Int? = null
    var expires: Long? = null
    var resources: JsonObject? = null

    fun getName(): String? {
        return name
    }

    fun setName(name: String?) {
        this.name = name
    }
}
