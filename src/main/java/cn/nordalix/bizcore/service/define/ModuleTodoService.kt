/*
 * Provider contract that declares nothing beyond IProvider's init method.
 */
package cn.nordalix.bizcore.service.define

import com.alibaba.android.arouter.facade.template.IProvider

interface ModuleTodoService : IProvider {
}
