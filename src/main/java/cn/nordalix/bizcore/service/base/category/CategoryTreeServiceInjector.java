/*
 * Assigns CategoryTreeServiceImpl's categoryBaseService from ARouter, which lets buildTree work
 * even before init runs. It also looks up SerializationService into its own field, and a target of
 * any other type fails the cast.
 */
package cn.nordalix.bizcore.service.base.category;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

public class CategoryTreeServiceInjector {
    private SerializationService serializationService;

    // 为 CategoryTreeServiceImpl 注入所依赖的服务
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CategoryTreeServiceImpl categoryTreeService = (CategoryTreeServiceImpl) target;
        categoryTreeService.categoryBaseService = ARouter.getInstance().navigation(CategoryBaseService.class);
    }
}
