package cn.nordalix.bizcore.entity.biz

import com.google.gson.a.c
import com.google.gson.m

class ServerInfo {
    /**
     * id and host are lateinit, so reading either before it is set, as when its key is absent,
     * throws.
     */
    @c(a = "enterprise_id")
    lateinit var id: String
    @c(a = "enterprise_name")
    private var name: String? = null
    @c(a = "server_url")
    lateinit var host: String
    var enable: Int? = null
    var expires: Long? = null
    var resources: m? = null

    fun getName(): String? {
        return name
    }

    fun setName(name: String?) {
        this.name = name
    }
}
