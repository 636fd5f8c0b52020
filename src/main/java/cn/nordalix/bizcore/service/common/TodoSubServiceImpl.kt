package cn.nordalix.bizcore.service.common

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/bizcore/service/todo_sub")
class TodoSubServiceImpl : TodoSubService {
    private var context: Context? = null

    /**
     * Only stores the context; no other work happens here.
     */
    override fun init(context: Context) {
        this.context = context
    }
}
