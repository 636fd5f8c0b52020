/*
 * Fills the service fields of an AreaSelectPresenter with the area base and tree services looked
 * up through ARouter. The target arrives as a plain Object and is cast, so anything other than an
 * AreaSelectPresenter throws ClassCastException before any field is set.
 */
package cn.nordalix.publicui.area;

import cn.nordalix.bizcore.service.base.area.AreaBaseService;
import cn.nordalix.bizcore.service.base.area.AreaTreeService;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

public class AreaInjector {

    private SerializationService serializationService;

    public void injectServices(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        AreaSelectPresenter selectPresenter = (AreaSelectPresenter) target;

        selectPresenter.areaBaseService = ARouter.getInstance().navigation(AreaBaseService.class);
        selectPresenter.areaTreeService = ARouter.getInstance().navigation(AreaTreeService.class);
    }
}
