/*
 * Marker provider contract with no operations beyond IProvider's init.
 */
package cn.nordalix.bizcore.service.common

import com.alibaba.android.arouter.facade.template.IProvider

interface TodoSubService : IProvider
