/*
 * Orders categories by their order lists the way dotted outline numbers sort, so a prefix list
 * comes before any longer list that extends it.
 */
package cn.nordalix.keyprocedure.domain.comparator;

import cn.nordalix.bizcore.db.dataobject.common.Category;

import java.util.Comparator;
import java.util.Objects;

/**
 * 实现排序方式、序号大小的比较
 */
public class AllLevelCategoryComparator implements Comparator<Category> {

    @Override
    public int compare(Category model1, Category model2) {
        //逐个比较序号列表中的元素，遇到不同的元素则按其大小排序；若前面都相同则比较元素个数

        int pos = model1.getOrderList().size() < model2.getOrderList().size() ?
            model1.getOrderList().size() : model2.getOrderList().size();

        for (int i = 0; i < pos; i++) {
            // Objects.equals compares the entries through equals rather than by reference
            // identity.
            if (!Objects.equals(model1.getOrderList().get(i), model2.getOrderList().get(i)))
                return model1.getOrderList().get(i) - model2.getOrderList().get(i);
        }

        // Example: [1,2] against [1,2,3] match on both shared entries, so the result is 2 - 3 = -1
        // and the shorter list sorts first.
        return model1.getOrderList().size() - model2.getOrderList().size();
    }
}
