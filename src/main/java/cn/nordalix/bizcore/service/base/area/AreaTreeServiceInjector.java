/*
 * Fills AreaTreeServiceImpl's areaBaseService from ARouter and also looks up SerializationService
 * into its own field. A target that is not an AreaTreeServiceImpl fails the cast with
 * ClassCastException.
 */
package cn.nordalix.bizcore.service.base.area;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

public class AreaTreeServiceInjector {

    private SerializationService serializationService;

    // 为 AreaTreeServiceImpl 注入所依赖的服务
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AreaTreeServiceImpl areaTreeService = (AreaTreeServiceImpl) target;
        areaTreeService.areaBaseService = ARouter.getInstance().navigation(AreaBaseService.class);
    }
}
