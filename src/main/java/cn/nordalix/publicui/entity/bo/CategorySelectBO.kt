/*
 * Mutable holder for a Category list, an integer level and a nullable fatherCategory.
 */
package cn.nordalix.publicui.entity.bo

import cn.nordalix.bizcore.db.dataobject.common.Category

class CategorySelectBO {
    var categoryList: List<Category> = ArrayList()
    var level: Int = 0
    var fatherCategory: Category? = null
}
