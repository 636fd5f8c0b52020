/*
 * Gives a CategoryPresenter its category base and tree services, looked up through ARouter and
 * passed in through the presenter's setters. The target is taken as Object and cast, so anything
 * other than a CategoryPresenter throws ClassCastException.
 */
package cn.nordalix.publicui.category;

import cn.nordalix.bizcore.service.base.category.CategoryBaseService;
import cn.nordalix.bizcore.service.base.category.CategoryTreeService;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

public class CategoryInjector {

    private SerializationService serializationService;

    public void injectServices(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        CategoryPresenter presenter = (CategoryPresenter) target;
        presenter.setCategoryBaseService(ARouter.getInstance().navigation(CategoryBaseService.class));
        presenter.setCategoryTreeService(ARouter.getInstance().navigation(CategoryTreeService.class));
    }
}
